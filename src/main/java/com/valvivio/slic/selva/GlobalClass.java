package com.valvivio.slic.selva;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Set;

public class GlobalClass extends Application{
	 public static  String sharedText;
	/**
	 * Each FragmentCreatePlan reads this once, when its planLimitsUrl is initialised.
	 */
	public static int planNumber;
	/** The IRDA number of the plan chosen in the sum-assured calculator. */
	public static String irdaNumber;
	 public BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	 public Set<BluetoothDevice> pairedDevices = null;
}
