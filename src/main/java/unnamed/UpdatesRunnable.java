/*
 * Background task that recreates the product and plan stores, empties both, and fetches either
 * product updates or application updates depending on a global flag. The stores and the chosen
 * action live in static fields of UpdatesService. A broadcast carrying the action is always sent
 * at the end.
 */
package unnamed;

import com.valvivio.slic.Activity.MyShriramActivity;
import com.valvivio.slic.Others.UpdatesService;

public class UpdatesRunnable implements Runnable {
	final public UpdatesService service;

	public UpdatesRunnable(UpdatesService about) {
		this.service = about;
	}

	@Override
	public void run() {
		try {
			// New store objects are created and opened on every run, then emptied, so each fetch
			// starts from empty tables.
			UpdatesService.productStore = new ProductStore(service);
			UpdatesService.planStore = new ProductSlideStore(service);
			UpdatesService.productStore.open();
			UpdatesService.planStore.open();
			UpdatesService.productStore.deleteAll();
			UpdatesService.planStore.deleteAll();

			// Only "Y" and "N" start a fetch. Any other flag value leaves the action unchanged and
			// fetches nothing, and a null flag throws into the catch.
			if (MyShriramActivity.productUpdatesFlag.equals("Y")) {
				UpdatesService.updatesAction = "product-updates";
				UpdatesService.fetchPlansFor(service);
			}

			if (MyShriramActivity.productUpdatesFlag.equals("N")) {
				UpdatesService.updatesAction = "application-updates";
				UpdatesService.fetchPlansFor(service);
			}

		
		} catch (Exception e) {
			// Any failure, including in the fetch, is only printed, and the run still goes on to
			// the broadcast.
			e.printStackTrace();
		}

		// The broadcast is sent whether or not the fetch ran, carrying the last action that was
		// set, which may come from an earlier run.
		UpdatesService.broadcastMessageFor(service, UpdatesService.updatesAction);
	}
}
