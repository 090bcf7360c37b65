// Stand-in for Minecraft's StateDefinition: any() gives each property its first value.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class StateDefinition<O, S> {
    private final O owner;
    private final List<EnumProperty<?>> properties;
    private StateDefinition(O owner, List<EnumProperty<?>> properties) { this.owner = owner; this.properties = properties; }

    @SuppressWarnings("unchecked")
    public S m_61090_() {
        Map<EnumProperty<?>, Object> values = new HashMap<>();
        properties.forEach(p -> values.put(p, p.values().get(0)));
        return (S) new BlockState((Block) owner, values);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<EnumProperty<?>> properties = new ArrayList<>();
        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> m_61104_(EnumProperty<?>... added) {
            // A property added twice is kept twice here; Minecraft's builder throws on a duplicate
            // name.
            Collections.addAll(properties, added);
            return this;
        }

        public StateDefinition<O, S> build() { return new StateDefinition<>(owner, properties); }
    }
}
