package org.zalvetro.starfall.side.client.model;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Minimal IAnimatable implementation used as the generic type of the chest item model.
 * No controllers or animations are registered.
 */
public class LootChestItemAnimatable implements IAnimatable {

    // Singleton instance
    public static final LootChestItemAnimatable INSTANCE = new LootChestItemAnimatable();

    /**
     * A single factory serves every item render, because INSTANCE is the only instance.
     */
    private final AnimationFactory factory = new AnimationFactory(this);

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private LootChestItemAnimatable() {
    }
    
    @Override
    public void registerControllers(AnimationData data) {
        // No-op: no animation controllers for items
    }
    
    @Override
    public AnimationFactory getFactory() {
        return factory;
    }
}
