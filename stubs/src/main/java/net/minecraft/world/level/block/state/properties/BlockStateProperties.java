// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BlockStateProperties {
    public static final EnumProperty<ChestType> f_61392_ = new EnumProperty<>("type", List.of(ChestType.values()));
}
