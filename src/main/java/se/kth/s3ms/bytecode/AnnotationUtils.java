/*
 * Finds the constant-pool entry for a field reference whose class and field name match a
 * "Class.field" string. getRefName follows the reference to the class entry and its UTF-8 name,
 * and to the name-and-type entry and its UTF-8 field name.
 */
package se.kth.s3ms.bytecode;

import se.kth.s3ms.bytecode.consts.BCConst;
import se.kth.s3ms.bytecode.consts.BCConstClass;
import se.kth.s3ms.bytecode.consts.BCConstFieldRef;
import se.kth.s3ms.bytecode.consts.BCConstNameAndType;
import se.kth.s3ms.bytecode.consts.BCConstUtf8;
import se.kth.s3ms.syntaxtree.StaticVar;

public class AnnotationUtils {
	/**
	 * Returns a StaticVar holding the first matching pool index, or null if none matches.
	 */
	public static StaticVar getStaticVar(BCConst[] cp, String var) {
		// look for the field ref in the constant pool
		for (int i = 0; i < cp.length; i++) {
			// this is our var, make staticVar
			if (cp[i] instanceof BCConstFieldRef && getRefName(cp, i).equals(var)) {
				return new StaticVar(i);
			}
		}
		return null;
	}
	
	private static String getRefName(BCConst[] cp, int index) {
		BCConstFieldRef fieldRef = (BCConstFieldRef)cp[index];
		BCConstClass clazz = (BCConstClass)cp[fieldRef.classIndex];
		BCConstUtf8 clazzName = (BCConstUtf8)cp[clazz.cpIndex];
		BCConstNameAndType natt = (BCConstNameAndType)cp[fieldRef.nameAndTypeIndex];
		BCConstUtf8 field = (BCConstUtf8)cp[natt.nameIndex];
		// Example: class name "SecState" and field "haveRead" give "SecState.haveRead".
		return clazzName.infoToString() + "." + field.infoToString();
	}
}
