/*
 * Reads one method entry: access flags, name and descriptor indices, and attributes. Any attribute
 * whose constant-pool name is "Code" is also wrapped as a CodeAttribute.
 */
package se.kth.s3ms.bytecode;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.attribs.BCAttribute;
import se.kth.s3ms.bytecode.attribs.CodeAttribute;
import se.kth.s3ms.bytecode.consts.BCConst;

public class BCMethod {
	short accessFlags;
	public int nameIndex;
	int descriptorIndex;
	BCAttribute[] attributes;
	
	private CodeAttribute ca;
	
	/**
	 * Needs the filled constant pool to resolve attribute names. If several attributes are named
	 * "Code", the last one read is kept.
	 */
	public BCMethod(DataInputStream is, BCConst[] constPool) throws IOException {
		accessFlags = is.readShort();
		nameIndex = is.readUnsignedShort();
		descriptorIndex = is.readUnsignedShort();
		
		int attributesCount = is.readUnsignedShort();
		attributes = new BCAttribute[attributesCount];
		for (int i = 0; i < attributes.length; i++) {
			attributes[i] = new BCAttribute(is);
			if (constPool[attributes[i].attributeNameIndex].infoToString().equals("Code")) {
				ca = new CodeAttribute(attributes[i]);
			}
		}
	}
	
	/**
	 * Returns null when the method had no Code attribute, as for abstract or native methods.
	 */
	public CodeAttribute getCodeAttribute() {
		return ca;
	}
}
