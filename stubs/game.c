/* Stand-in for the game's native library "game" (the engine and the game's C++ code): built into
   libgame.so only so that ZombieKeeper's System.loadLibrary("game") succeeds. */
int game_stand_in(void)
{
    return 0;
}
