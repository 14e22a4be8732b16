// Stand-in for Forge 1.12.2: the server lifecycle step "stopping".
package net.minecraftforge.fml.common.event;

public class FMLServerStoppingEvent {
}
