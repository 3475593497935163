/*
 * One-method callback that receives a clicked TreeNode, so a lambda can implement it.
 */
package app.selector;

public interface TreeNaviClickListener<B1,B2> {
    void onNaviClick(TreeNode<B1, B2> item);
}
