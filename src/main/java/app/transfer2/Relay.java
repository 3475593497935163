package app.transfer2;

import app.tree.TreeNode;

public interface Relay<B1,B2> {
    public void onNode(int level, int max, TreeNode<B1,B2> node,boolean end);
}
