/*
 * Places a chest block that can pair with an adjacent chest of this block facing the same way,
 * storing the pairing in the TYPE property as SINGLE, LEFT or RIGHT. The placement state picks the
 * type from the neighbours, and the after-placement hook flips the chosen neighbour to the
 * matching side. getOtherChest finds the partner with the same direction rule: a LEFT block's
 * partner lies toward m_122428_ and a RIGHT block's toward m_122427_. Using the block opens a 27-
 * or 54-slot menu. Breaking it returns the partner to SINGLE, and removal drops the stored items.
 */
package com.example.fishingminigame.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class FishingChestBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<ChestType> TYPE = BlockStateProperties.f_61392_;

    public FishingChestBlock(BlockBehaviour.Properties props) {
        super(props);
        // Default state is a single chest facing north, used until the placement state replaces
        // it.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(TYPE, ChestType.SINGLE));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, TYPE);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FishingChestBlockEntity(pos, state);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Direction facing = context.m_8125_().m_122424_();
        BlockPos pos = context.m_8083_();
        Level level = context.m_43725_();

        // Check adjacent blocks for double chest formation
        Direction leftDir = facing.m_122427_();
        // Both neighbours sit beside the chest across its facing, and each can only pair if it
        // faces the same way and is still SINGLE.
        Direction rightDir = facing.m_122428_();

        BlockState leftState = level.m_8055_(pos.m_121945_(leftDir));
        BlockState rightState = level.m_8055_(pos.m_121945_(rightDir));

        // The left neighbour is checked first, so with two free neighbours the new chest becomes
        // RIGHT and pairs with the left one.
        if (leftState.m_60734_() == this && leftState.m_61143_(FACING) == facing
                && leftState.m_61143_(TYPE) == ChestType.SINGLE) {
            return this.m_49966_()
                    .m_61124_(FACING, facing)
                    .m_61124_(TYPE, ChestType.RIGHT);
        } else if (rightState.m_60734_() == this && rightState.m_61143_(FACING) == facing
                && rightState.m_61143_(TYPE) == ChestType.SINGLE) {
            return this.m_49966_()
                    .m_61124_(FACING, facing)
                    .m_61124_(TYPE, ChestType.LEFT);
        }

        // With no free matching neighbour, the chest stays SINGLE.
        return this.m_49966_()
                .m_61124_(FACING, facing)
                .m_61124_(TYPE, ChestType.SINGLE);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // Only the server rewrites the neighbour, and the new state reaches clients through the
        // block update.
        if (!level.m_5776_()) {
            ChestType type = state.m_61143_(TYPE);
            Direction facing = state.m_61143_(FACING);
            if (type == ChestType.LEFT) {
                // A chest placed as LEFT found its partner toward m_122428_, so that neighbour now
                // becomes RIGHT.
                BlockPos otherPos = pos.m_121945_(facing.m_122428_());
                BlockState otherState = level.m_8055_(otherPos);
                // Requiring SINGLE again keeps the code from breaking up a neighbour that has
                // already paired with something else.
                if (otherState.m_60734_() == this && otherState.m_61143_(TYPE) == ChestType.SINGLE) {
                    level.m_7731_(otherPos, otherState.m_61124_(TYPE, ChestType.RIGHT), 3);
                }
            } else if (type == ChestType.RIGHT) {
                BlockPos otherPos = pos.m_121945_(facing.m_122427_());
                BlockState otherState = level.m_8055_(otherPos);
                if (otherState.m_60734_() == this && otherState.m_61143_(TYPE) == ChestType.SINGLE) {
                    level.m_7731_(otherPos, otherState.m_61124_(TYPE, ChestType.LEFT), 3);
                }
            }
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.m_5776_()) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof FishingChestBlockEntity chest) {
                // A missing partner returns null here, which falls back to a 27-slot menu even if
                // the state says LEFT or RIGHT.
                FishingChestBlockEntity otherChest = getOtherChest(level, pos, state);

                // A double chest spans two 27-slot entities, so it shows 54 slots.
                int size = otherChest != null ? 54 : 27;
                String titleKey = otherChest != null
                        ? "container.fishingminigame.big_fishing_chest"
                        : "container.fishingminigame.fishing_chest";

                BlockPos otherPos = otherChest != null ? otherChest.m_58899_() : null;

                MenuProvider menu = new SimpleMenuProvider(
                        (id, inv, p) -> new FishingChestMenu(id, inv, chest, otherChest, size),
                        Component.m_237115_(titleKey));

                // Whatever reads this buffer must take the fields in this order: this position,
                // the size, a flag, and the partner position only when the flag is true.
                NetworkHooks.openScreen((ServerPlayer) player, menu, buf -> {
                    buf.m_130064_(pos);
                    buf.writeInt(size);
                    buf.writeBoolean(otherPos != null);
                    if (otherPos != null) {
                        buf.m_130064_(otherPos);
                    }
                });
            }
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Nullable
    public static FishingChestBlockEntity getOtherChest(Level level, BlockPos pos, BlockState state) {
        ChestType type = state.m_61143_(TYPE);
        // A SINGLE chest has no partner, so no world lookup is made.
        if (type == ChestType.SINGLE) return null;

        Direction facing = state.m_61143_(FACING);
        BlockPos otherPos = type == ChestType.LEFT
                ? pos.m_121945_(facing.m_122428_())
                : pos.m_121945_(facing.m_122427_());

        BlockEntity otherBe = level.m_7702_(otherPos);
        // Returns null if the partner spot holds no block entity or one of another type.
        if (otherBe instanceof FishingChestBlockEntity other) {
            return other;
        }
        return null;
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.m_5776_()) {
            // Handle double chest breaking
            ChestType type = state.m_61143_(TYPE);
            // The partner is set back to SINGLE before the break goes on, so it stays usable as a
            // single chest. Only the block is checked here, not the partner's TYPE.
            if (type != ChestType.SINGLE) {
                Direction facing = state.m_61143_(FACING);
                BlockPos otherPos = type == ChestType.LEFT
                        ? pos.m_121945_(facing.m_122428_())
                        : pos.m_121945_(facing.m_122427_());
                BlockState otherState = level.m_8055_(otherPos);
                if (otherState.m_60734_() == this) {
                    level.m_7731_(otherPos, otherState.m_61124_(TYPE, ChestType.SINGLE), 3);
                }
            }
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Acts only when the block itself changes, not on a state change such as a TYPE switch
        // during pairing, so re-pairing keeps the block entity and its items.
        // However the block goes (a player, an explosion, a command), its contents drop here.
        if (!state.m_60713_(newState.m_60734_())) {
            // Drop items
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof FishingChestBlockEntity chest) {
                // Each non-empty stack drops at this position, one drop per slot.
                for (ItemStack item : chest.getItems()) {
                    if (!item.m_41619_()) {
                        m_49840_(level, pos, item);
                    }
                }
            }
            level.m_46747_(pos);
        }
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> drops = new ArrayList<>();
        // Always one block item, whatever the loot parameters; the contents drop during removal
        // instead.
        drops.add(new ItemStack(this));
        return drops;
    }

}
