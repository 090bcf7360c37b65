// Stand-in for Forge's NetworkHooks: opens the menu on both sides and the client's screen.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    /**
     * Unlike Forge, this does not close the current menu or post the open event, and it builds the
     * client side directly rather than by packet.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        int id = ++player.containerCounter;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buf);
        player.f_36096_ = menu;
        Minecraft mc = Minecraft.m_91087_();
        Inventory clientInventory = mc.f_91074_.m_150109_();
        AbstractContainerMenu clientMenu = menu.m_6772_().create(id, clientInventory, buf);
        mc.f_91074_.f_36096_ = clientMenu;
        mc.m_91152_(MenuScreens.create(clientMenu, clientInventory, provider.m_5446_()));
    }
}
