/*
 * Parses a class file from a stream in the class-file layout order: magic, versions, constant
 * pool, access flags, this and super class indices, interfaces, fields, methods and attributes.
 * Each part is read straight after the previous, so the stream must be positioned at the start of
 * the class. Field and method constructors consume their own entries. Methods are given the
 * already filled constant pool. printClassInfo renders everything back as indented text.
 */
package se.kth.s3ms.bytecode;

import java.io.DataInputStream;
import java.io.IOException;

import se.kth.s3ms.bytecode.attribs.BCAttribute;
import se.kth.s3ms.bytecode.attribs.ConstReader;
import se.kth.s3ms.bytecode.consts.BCConst;
import se.kth.s3ms.bytecode.opcodes.OpCode;

public class BCClass {
	int magic;
	int minorVer, majorVer;
	public BCConst[] constPool;
	short accessFlags;
	/**
	 * thisClass and superClass are constant-pool indices, not resolved names.
	 */
	int thisClass;
	int superClass;
	int[] interfaces;
	BCField[] fields;
	public BCMethod[] methods;
	BCAttribute[] attributes;
	
	public BCClass(DataInputStream is) throws IOException {
		magic = is.readInt();
		
		minorVer = is.readUnsignedShort();
		majorVer = is.readUnsignedShort();
		
		// The array is sized by the stored count, and entries are written from index 1 upward.
		int constPoolSize = is.readUnsignedShort();
		constPool = new BCConst[constPoolSize];
		
		ConstReader pr = new ConstReader(is);
		// Each entry goes one slot past the reader's current index; the loop ends only when that
		// index reaches length - 1.
		while (pr.getIndex() < constPool.length - 1) {
			constPool[pr.getIndex() + 1] = pr.next();
		}
		
		// Read as a signed short, so a flag word with the top bit set is negative. For example,
		// 0x8001 prints as ffff8001 through Integer.toHexString.
		accessFlags = is.readShort();
		
		thisClass = is.readUnsignedShort();
		superClass = is.readUnsignedShort();
		
		int interfacesCount = is.readUnsignedShort();
		interfaces = new int[interfacesCount];
		for (int i = 0; i < interfaces.length; i++) {
			interfaces[i] = is.readUnsignedShort();
		}
		
		int fieldsCount = is.readUnsignedShort();
		fields = new BCField[fieldsCount];
		for (int i = 0; i < fields.length; i++) {
			fields[i] = new BCField(is);
		}
		
		int methodsCount = is.readUnsignedShort();
		methods = new BCMethod[methodsCount];
		for (int i = 0; i < methods.length; i++) {
			// Must come after the constant pool is read, since BCMethod looks up attribute names
			// in it to find the Code attribute.
			methods[i] = new BCMethod(is, constPool);
		}
		
		int attributesCount = is.readUnsignedShort();
		attributes = new BCAttribute[attributesCount];
		for (int i = 0; i < attributes.length; i++) {
			attributes[i] = new BCAttribute(is);
		}
	}
	
	public void printClassInfo() {
		String info = "";
		info = info + "magic:\t\t" + Integer.toHexString(magic) + "\n";
		info = info + "minorVer:\t" + minorVer + "\n";
		info = info + "majorVer:\t" + majorVer + "\n";
		
		info = info + "const pool:\n";
		// Starts at 1 and steps by each entry's numEntries(), so an entry that covers two slots,
		// as long and double constants do in class files, prints once.
		for (int i = 1; i < constPool.length; i += constPool[i].numEntries()) {
			info = info + "\t" + i + ": " + constPool[i] + "\n";
		}
		
		info = info + "accessFlags:\t" + Integer.toHexString(accessFlags) + "\n";
		info = info + "thisClass:\t" + thisClass + "\n";
		info = info + "superClass:\t" + superClass + "\n";
		
		info = info + "fields:\n";
		for (int i = 0; i < fields.length; i++) {
			BCField field = fields[i];
			info = info + "\t" + constPool[field.nameIndex].infoToString() + "\n";
			info = info + "\t\tattributes:\n";
			for (int j = 0; j < field.attributes.length; j++) {
				BCAttribute att = field.attributes[j];
				info = info + "\t\t\t" + constPool[att.attributeNameIndex].infoToString() + "\n";
			}
		}
		
		info = info + "methods:\n";
		for (int i = 0; i < methods.length; i++) {
			BCMethod method = methods[i];
			info = info + "\t" + constPool[method.nameIndex].infoToString() + "\n";
			info = info + "\t\tattributes:\n";
			for (int j = 0; j < method.attributes.length; j++) {
				BCAttribute att = method.attributes[j];
				String name = constPool[att.attributeNameIndex].infoToString();
				info = info + "\t\t\t" + name + "\n";
			}
			info = info + "\t\topcodes:\n";
			// Abstract and native methods have no Code attribute, so no opcodes are listed for them.
			for (int j = 0; method.getCodeAttribute() != null && j < method.getCodeAttribute().opCodes.size(); j++) {
				OpCode op = (OpCode)method.getCodeAttribute().opCodes.elementAt(j);
				info = info + "\t\t\t" + op + "\n";
			}
		}
		
		info = info + "attributes:\n";
		for (int i = 0; i < attributes.length; i++) {
			BCAttribute att = attributes[i];
			info = info + "\t" + constPool[att.attributeNameIndex].infoToString() + "\n";
		}
		
		System.out.println(info);
	}
}
