/*
 * Abstract record of an item's position, whose toString prints, for example,
 * SnapperLayoutItemInfo(index=2, offset=-40, size=300).
 */
package snapper

public abstract class SnapperLayoutItemInfo {
    public abstract val index: Int
    public abstract val offset: Int
    public abstract val size: Int

    override fun toString(): String =
        "SnapperLayoutItemInfo(index=$index, offset=$offset, size=$size)"
}
