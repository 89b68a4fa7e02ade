/*
 * Reads one field entry from a class file: access flags, constant-pool indices of name and
 * descriptor, and its attributes. It consumes exactly those bytes, so BCClass can read the next
 * entry straight after.
 */
package se.kth.s3ms.bytecode;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.attribs.BCAttribute;

public class BCField {
	short accessFlags;
	/**
	 * Indices refer to the owning class's constant pool.
	 */
	int nameIndex;
	int descriptorIndex;
	BCAttribute[] attributes;
	
	public BCField(DataInputStream is) throws IOException {
		accessFlags = is.readShort();
		nameIndex = is.readUnsignedShort();
		descriptorIndex = is.readUnsignedShort();
		int attributesCount = is.readUnsignedShort();
		
		attributes = new BCAttribute[attributesCount];
		for (int i = 0; i < attributes.length; i++) {
			attributes[i] = new BCAttribute(is);
		}
	}
	
	/**
	 * Shows the raw name index, not the resolved name.
	 */
	public String toString() {
		String out = "";
		out = out + "nameIndex: " + nameIndex + " access: " + Integer.toHexString(accessFlags);
		return out;
	}
}
