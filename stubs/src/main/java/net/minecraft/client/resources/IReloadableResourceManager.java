// Stand-in for Minecraft 1.12.2: a resource manager that reloads and tells its listeners.
package net.minecraft.client.resources;

public interface IReloadableResourceManager extends IResourceManager {
    void func_110542_a(IResourceManagerReloadListener listener);
}
