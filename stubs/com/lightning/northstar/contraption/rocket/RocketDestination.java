// Northstar stand-in.
package com.lightning.northstar.contraption.rocket;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.lightning.northstar.util.*;
import io.netty.buffer.*;
import net.createmod.catnip.nbt.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public record RocketDestination(ResourceLocation dimension, BlockPos pos, String name) {
    private static final StreamCodec<ByteBuf, String> STRING = StreamCodec.of((buf, s) -> buf.writeInt(s.getBytes(UTF_8).length).writeBytes(s.getBytes(UTF_8)), buf -> buf.readCharSequence(buf.readInt(), UTF_8).toString());
    private static final StreamCodec<ByteBuf, BlockPos> POS = NorthstarCodecs.nullableStream(BlockPos.STREAM_CODEC);
    private static final StreamCodec<ByteBuf, String> NAME = NorthstarCodecs.nullableStream(STRING);
    public static final StreamCodec<ByteBuf, RocketDestination> STREAM_CODEC = StreamCodec.of((buf, d) -> {
        STRING.encode(buf, d.dimension.toString());
        POS.encode(buf, d.pos);
        NAME.encode(buf, d.name);
    }, buf -> new RocketDestination(ResourceLocation.parse(STRING.decode(buf)), POS.decode(buf), NAME.decode(buf)));

    public ResourceKey<Level> dimKey() { return ResourceKey.create(Registries.DIMENSION, dimension); }

    public CompoundTag toTag() {
        CompoundTag tag = new CompoundTag();
        tag.putString("dimension", dimension.toString());
        if (pos != null)
            tag.put("pos", NbtUtils.writeBlockPos(pos));
        if (name != null)
            tag.putString("name", name);
        return tag;
    }

    public static RocketDestination fromTag(CompoundTag tag) {
        return tag.contains("dimension") ? new RocketDestination(ResourceLocation.parse(tag.getString("dimension")), NBTHelper.readBlockPos(tag, "pos"), tag.contains("name") ? tag.getString("name") : null) : null;
    }
}
