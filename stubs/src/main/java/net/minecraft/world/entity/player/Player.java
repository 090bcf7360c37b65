// Stand-in for Minecraft's Player: inventory, hook, open menu and the chat it was sent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public FishingHook f_36083_;
    public AbstractContainerMenu f_36096_;
    private final Inventory inventory;
    public final List<Component> chat;

    public Player(Level level) {
        super(level);
        inventory = new Inventory(this, null);
        chat = new ArrayList<>();
    }

    /** The client's player: shares the server player's inventory contents and chat. */
    public Player(Level level, Player server) {
        super(level);
        inventory = new Inventory(this, server.inventory);
        chat = server.chat;
    }

    public Inventory m_150109_() { return inventory; }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.m_8020_(Inventory.OFFHAND_SLOT);
    }

    @Override public void m_213846_(Component message) { chat.add(message); }
    /**
     * Action-bar messages join the chat list too, unlike Minecraft.
     */
    public void m_5661_(Component message, boolean actionBar) { chat.add(message); }
    /**
     * Adds the stack to the level's drops list; Minecraft spawns an item entity.
     */
    public void m_36176_(ItemStack stack, boolean includeThrowerName) { m_9236_().drops.add(stack); }
}
