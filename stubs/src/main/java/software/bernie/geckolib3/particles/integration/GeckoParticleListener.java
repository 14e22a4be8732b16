// Stand-in for GeckoLib 3's particles: emits a controller's particle keyframes, turned by a yaw.
package software.bernie.geckolib3.particles.integration;

public class GeckoParticleListener {
    public final float rotationYaw;

    private GeckoParticleListener(float rotationYaw) {
        this.rotationYaw = rotationYaw;
    }

    public static GeckoParticleListener tile(float rotationYaw) {
        return new GeckoParticleListener(rotationYaw);
    }
}
