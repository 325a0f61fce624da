/* Stand-in for the native game library, libgame.so, that the activity loads: the game itself is not rebuilt. */
