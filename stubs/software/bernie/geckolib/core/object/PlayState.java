// Stand-in for GeckoLib's PlayState, not the real enum.
package software.bernie.geckolib.core.object;

public enum PlayState { CONTINUE, STOP }
