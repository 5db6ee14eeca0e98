/*
 * Runnable that, when run, reports to the dispatcher's listener the dispatcher's item, the
 * source's value at run time, and the left and top offsets captured at construction.
 */
package unnamed;

public class DeferredUpdate implements Runnable {

	public final ImageTaskDispatcher target;
	public final int left;
	public final int top;

	public DeferredUpdate(ImageTaskDispatcher target, int left, int top) {
		this.target = target;
		this.left = left;
		this.top = top;
	}

	@Override
	public void run() {
		this.target.listener.onUpdate(
				this.target.item,
				this.target.source.getValue(), left, top);
	}
}
