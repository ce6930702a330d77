/*
 * Ties ComplexDao to the Item entity and a caller-supplied session configuration, adding no
 * behaviour of its own.
 */
package org.calsator.mopenentity.example;

import org.calsator.mopenentity.configuration.SessionConfigAbstract;
import org.calsator.mopenentity.dao.ComplexDao;

/**
 * The caller's DAO for items.
 */
public class ItemDao extends ComplexDao<Item> {

    public ItemDao(SessionConfigAbstract sessionConfig) {
        super(Item.class, sessionConfig);
    }

}
