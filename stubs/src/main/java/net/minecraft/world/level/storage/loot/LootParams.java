// Stand-in for Minecraft's LootParams: the builder handed to getDrops.
package net.minecraft.world.level.storage.loot;

public class LootParams {
    public static class Builder {
    }
}
