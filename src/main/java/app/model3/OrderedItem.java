/*
 * Serializable list item with an id, a label, a description, an enabled flag and a priority that
 * alone decides sort order.
 */
package app.model3;

import java.io.Serializable;

public class OrderedItem implements Comparable<OrderedItem>, Serializable {
    private String description;
    private int id;
    private String label;
    private int priority;
    private boolean enabled;

    @Override // java.lang.Comparable
    public int compareTo(OrderedItem item) {
        // Integer.compare avoids the overflow that subtracting priorities could hit. For example,
        // priority 1 against 3 gives a negative result, so the 1 sorts first; equal priorities
        // give 0 even when ids or labels differ.
        return Integer.compare(this.priority, item.getPriority());
    }

    public String getDescription() {
        return this.description;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String str) {
        this.label = str;
    }
}
