// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;
import java.util.ArrayDeque;
import net.minecraft.core.BlockPos;
public class RegistryFriendlyByteBuf {
    /**
     * Queues positions instead of bytes.
     */
    private final ArrayDeque<BlockPos> values = new ArrayDeque<>();
    public RegistryFriendlyByteBuf writeBlockPos(BlockPos pos) { values.add(pos.immutable()); return this; }
    public BlockPos readBlockPos() { return values.remove(); }
}
