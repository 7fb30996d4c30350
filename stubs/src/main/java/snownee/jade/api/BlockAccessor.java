// Stand-in for Jade.
package snownee.jade.api;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Only level and position here, while Jade's accessor also carries player, hit and server data.
 */
public record BlockAccessor(Level getLevel, BlockPos getPosition) {
    public BlockState getBlockState() { return getLevel.m_8055_(getPosition); }
    public BlockEntity getBlockEntity() { return getLevel.m_7702_(getPosition); }
}
