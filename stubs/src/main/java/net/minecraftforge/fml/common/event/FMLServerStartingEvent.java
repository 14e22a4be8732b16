// Stand-in for Forge 1.12.2: the server lifecycle step "starting".
package net.minecraftforge.fml.common.event;

public class FMLServerStartingEvent {
}
