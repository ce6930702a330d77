package org.calsator.mopenentity.example;

import org.calsator.mopenentity.dao.BasicDao;

/**
 * The caller's DAO for items.
 */
public class ItemDao extends BasicDao<Item>
{

    public ItemDao()
    {
        super(Item.class);
    }

}
