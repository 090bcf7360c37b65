// Stand-in for Minecraft's CommandSourceStack: messages go to its entity's chat.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;
    public CommandSourceStack(Entity entity) { this.entity = entity; }
    public Entity m_81373_() { return entity; }
    public void m_243053_(Component message) { entity.m_213846_(message); }
    /**
     * The broadcast flag is ignored; the message only goes to this entity.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) { entity.m_213846_(message.get()); }

    public void m_81352_(Component message) {
        entity.m_213846_(Component.m_237113_("").m_7220_(message).m_130940_(ChatFormatting.RED));
    }
}
