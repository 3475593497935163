/*
 * Notified when a TreeNode at given positions is checked or unchecked.
 */
package app.transfer2;

import app.selector.TreeNode;

public interface Relay<B1,B2> {
    public void onItemChecked(int adapterPos, int layoutPos, TreeNode<B1,B2> node, boolean checked);
}
