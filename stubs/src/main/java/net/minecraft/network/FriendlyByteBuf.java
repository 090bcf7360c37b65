// Stand-in for Minecraft's FriendlyByteBuf over netty: items cross as id, count and tag.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private final ByteBuf source;
    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public int readInt() { return source.readInt(); }

    public FriendlyByteBuf writeFloat(float value) {
        source.writeFloat(value);
        return this;
    }

    public float readFloat() { return source.readFloat(); }

    public FriendlyByteBuf writeBoolean(boolean value) {
        source.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() { return source.readBoolean(); }
    public FriendlyByteBuf m_130064_(BlockPos pos) { return writeInt(pos.x()).writeInt(pos.y()).writeInt(pos.z()); }
    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }

    /**
     * Not the game's wire format: the id goes as a string, not a registry id, and the count as an
     * int, not a byte.
     */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        writeBoolean(!stack.m_41619_());
        if (stack.m_41619_()) return this;
        writeUtf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
        writeInt(stack.m_41613_());
        writeBoolean(stack.m_41783_() != null);
        if (stack.m_41783_() != null) writeTag(stack.m_41783_());
        return this;
    }

    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(readUtf())), readInt());
        if (readBoolean()) stack.m_41751_((CompoundTag) readTag());
        return stack;
    }

    /**
     * The length prefix is a plain int, not the game's VarInt, and no maximum length is checked.
     */
    private void writeUtf(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
    }

    private String readUtf() {
        byte[] bytes = new byte[source.readInt()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * These type bytes belong to this stub, not NBT's ids, so the output is not NBT.
     */
    private void writeTag(Tag tag) {
        if (tag instanceof IntTag i) {
            source.writeByte(1);
            source.writeInt(i.value());
        } else if (tag instanceof StringTag s) {
            source.writeByte(2);
            writeUtf(s.value());
        } else if (tag instanceof ListTag list) {
            source.writeByte(3);
            source.writeInt(list.size());
            list.forEach(this::writeTag);
        } else {
            CompoundTag compound = (CompoundTag) tag;
            source.writeByte(4);
            source.writeInt(compound.getAllKeys().size());
            for (String key : compound.getAllKeys()) {
                writeUtf(key);
                writeTag(compound.get(key));
            }
        }
    }

    private Tag readTag() {
        switch (source.readByte()) {
            case 1:
                return new IntTag(source.readInt());
            case 2:
                return new StringTag(readUtf());
            case 3: {
                ListTag list = new ListTag();
                for (int n = source.readInt(); n > 0; n--) list.add(readTag());
                return list;
            }
            default: {
                CompoundTag compound = new CompoundTag();
                for (int n = source.readInt(); n > 0; n--) compound.m_128365_(readUtf(), readTag());
                return compound;
            }
        }
    }
}
