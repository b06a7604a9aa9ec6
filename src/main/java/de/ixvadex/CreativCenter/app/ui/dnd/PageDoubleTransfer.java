/*
 * SWT transfer type that carries one Integer through drag and drop under a single registered
 * format name. javaToNative writes the number's decimal text with DataOutputStream.writeUTF and
 * passes the bytes to ByteArrayTransfer; nativeToJava reads them back with readUTF and parses the
 * integer. The single shared instance comes from getInstance().
 */
package de.ixvadex.CreativCenter.app.ui.dnd;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

public final class PageDoubleTransfer extends ByteArrayTransfer {
	private static PageDoubleTransfer INSTANCE = new PageDoubleTransfer();
	private static final int TYPE_ID = registerType("vcpagedouble-transfer-format");

	
	public static PageDoubleTransfer getInstance() {
		return INSTANCE;
	}


	/**
	 * use getInstance() to retrieve an instance
	 */
	private PageDoubleTransfer() {
	}


  protected final int[] getTypeIds() {
  	// The id list and the name list from getTypeNames must line up one to one; both hold only the
  	// registered format.
  	return new int[] { TYPE_ID };
  }


  protected final String[] getTypeNames() {
  	return new String[] { "vcpagedouble-transfer-format" };
  }


	@Override
	protected final void javaToNative(Object object, TransferData transferData) {
		byte[] data;
		// The object must be an Integer, or the cast throws; if encoding fails, toBytes returns
		// null and nothing is written.
		if ((data = toBytes((Integer) object)) != null) super.javaToNative(data, transferData);
	}


	@Override
	protected final Object nativeToJava(TransferData transferData) {
		byte[] data = (byte[]) super.nativeToJava(transferData);
	  // Yields null when reading the bytes fails with an IOException.
	  return fromBytes(data);
	}


	/**
	 * @param data
	 */
	private Integer fromBytes(byte[] data) {
		DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(data));
		try {
			// Example: the bytes written for 42 hold the UTF string "42", which parses back to 42.
			Integer result = new Integer(Integer.parseInt(inputStream.readUTF()));
			inputStream.close();
			return result;
		} catch (IOException io) {
			return null;
		}
	}


	/**
	 * @param id
	 */
	private byte[] toBytes(Integer id) {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream dataOut = new DataOutputStream(buffer);
		byte[] result = null;
		try {
			dataOut.writeUTF(id.toString());
			dataOut.close();
			result = buffer.toByteArray();
		} catch (IOException ex) {
			// suppressed
		}
		return result;
	}

}
