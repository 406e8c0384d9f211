/* The app's native library, loaded by FPS_SplashActivity with System.loadLibrary("funnypranksounds"). */
int funnypranksounds_loaded(void) { return 1; }
