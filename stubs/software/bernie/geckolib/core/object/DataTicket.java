// Stand-in for GeckoLib's DataTicket, not the real class.
package software.bernie.geckolib.core.object;

public record DataTicket<D>(String id) {}
