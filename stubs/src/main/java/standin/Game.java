// Stand-in host, the launcher: starts the mod and a world as FML and the game do; main() runs "/" commands.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Unlike the real client and server, both sides here share one process and one thread, and each
 * action method calls the client and server code directly in turn instead of going through packets
 * or a tick loop.
 */
public final class Game {
    public static Game current;
    public final Level level = new Level();
    public final ServerPlayer player = new ServerPlayer(level);
    public final Minecraft mc = new Minecraft();
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

    private Game() {
        player.setPos(0.5, 64, 0.5);
        mc.f_91073_ = new Level(level);
        mc.f_91074_ = new Player(mc.f_91073_, player);
        mc.f_91074_.setPos(0.5, 64, 0.5);
    }

    public static Game start(String modClass) throws ReflectiveOperationException {
        Class<?> mod = Class.forName(modClass);
        Language.load("minecraft");
        Language.load(mod.getAnnotation(Mod.class).value());
        IEventBus modBus = FMLJavaModLoadingContext.begin();
        MinecraftForge.EVENT_BUS = new IEventBus();
        mod.getConstructor().newInstance();
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(registry));
        }
        // FML posts a common setup event before client setup, but this host posts only the client
        // one.
        modBus.post(new FMLClientSetupEvent());
        current = new Game();
        // Commands register once here, at world creation, whereas Forge fires this event each time
        // a server starts or reloads.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(current.commands));
        return current;
    }

    /** Runs a "/" line as the player's command; an unknown one is answered in the chat. */
    public void command(String line) {
        try {
            commands.execute(line.substring(1), new CommandSourceStack(player));
        } catch (IllegalArgumentException e) {
            player.m_213846_(Component.m_237113_(e.getMessage()));
        }
    }

    /** Casts: a hook on the server and its copy, same id, on the client. */
    public FishingHook cast() {
        FishingHook hook = new FishingHook(player, level);
        hook.setPos(0.5, 62, 3.5);
        return new FishingHook(mc.f_91074_, mc.f_91073_, hook.m_19879_());
    }

    /** Places the stack's block at pos, looking that way. */
    public void place(ItemStack stack, BlockPos pos, Direction looking) {
        Block block = ((BlockItem) stack.m_41720_()).getBlock();
        BlockState state = block.m_5573_(new BlockPlaceContext(level, pos, looking));
        level.m_7731_(pos, state, 11);
        block.m_6402_(level, pos, state, player, stack);
        stack.m_41774_(1);
    }

    /** Right-clicks the block at pos: client first, then server. */
    public InteractionResult use(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        state.m_60734_().m_6227_(state, mc.f_91073_, pos, mc.f_91074_, InteractionHand.MAIN_HAND, new BlockHitResult());
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
    }

    /** Breaks the block at pos; its drops fall into the level. */
    public void breakBlock(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        state.m_60734_().m_5707_(level, pos, state, player);
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        state.m_60734_().m_49635_(state, new LootParams.Builder()).forEach(drop -> Block.m_49840_(level, pos, drop));
    }

    /** Right-clicks with the main hand item: client first, then server. */
    public void useItem() {
        mc.f_91074_.m_21205_().m_41720_().m_7203_(mc.f_91073_, mc.f_91074_, InteractionHand.MAIN_HAND);
        player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    /** The player has eaten or drunk the main hand item. */
    public void finishUsing() {
        ItemStack stack = player.m_21205_();
        stack.m_41720_().m_5922_(stack, level, player);
    }

    public void press(int key) { mc.f_91080_.m_7933_(key, 0, 0); }
    public void release(int key) { mc.f_91080_.m_7920_(key, 0, 0); }

    /** The open screen, drawn as one frame. */
    public BufferedImage draw() {
        BufferedImage image = new BufferedImage(mc.width, mc.height, BufferedImage.TYPE_INT_RGB);
        mc.f_91080_.m_88315_(new GuiGraphics(image), mc.width / 2, mc.height / 2, 0);
        return image;
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Game game = start(args[0]);
        out.println("World ready. Type a command such as /fishinghelp; end with Ctrl-D.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        int shown = 0;
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("/")) game.command(line);
            else if (!line.isBlank()) game.player.m_213846_(Component.m_237113_("<Player> " + line));
            // Chat goes to standard output after each input line instead of being drawn; shown
            // keeps the count already printed, so each message appears once.
            for (List<Component> chat = game.player.chat; shown < chat.size(); shown++) out.println(chat.get(shown).getString());
        }
    }
}
