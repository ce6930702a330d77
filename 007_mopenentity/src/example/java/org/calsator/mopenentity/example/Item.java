/*
 * Minimal LogicDeletable entity with a generated id, a name and a deleted flag. clear() resets all
 * three, and toString marks logically removed items.
 */
package org.calsator.mopenentity.example;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.calsator.mopenentity.implementable.entities.LogicDeletable;

/**
 * The caller's entity, removable logically through its deleted flag.
 */
@Entity
public class Item implements LogicDeletable
{

    @Id
    @GeneratedValue
    private Long id;
    private String name;
    private boolean deleted;

    public Item()
    {
    }

    public Item(String name)
    {
        this.name = name;
    }

    @Override
    public Long getId()
    {
        return id;
    }

    @Override
    public void setId(Long id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public boolean isDeleted()
    {
        return deleted;
    }

    @Override
    public void setDeleted(boolean deleted)
    {
        this.deleted = deleted;
    }

    @Override
    public void clear()
    {
        // A null id makes the cleared item look unsaved again.
        id = null;
        name = null;
        deleted = false;
    }

    @Override
    public String toString()
    {
        // For example, id 3, name "cap" and deleted true print as "#3 cap (deleted)"; an unsaved
        // item prints "#null pen".
        return "#" + id + " " + name + (deleted ? " (deleted)" : "");
    }

}
