// Stand-in for the host, not the real API.
package net.minecraft.item;

public class ItemStack
{
    public static final ItemStack EMPTY = new ItemStack(new Item());

    private final Item item;

    public ItemStack(Item item)
    {
        this.item = item;
    }

    public Item func_77973_b()
    {
        return item;
    }
}
