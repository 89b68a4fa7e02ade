/*
 * Builds a table of JVM instructions and turns every entry into the Java source of one instruction
 * class, written under output/. Each entry holds a mnemonic, an opcode byte, an operand list, a
 * stack effect and a description. The loop below uses only the mnemonic and the comma-separated
 * operand list to shape each generated class: its int fields, how its constructor fills them from
 * a DataInputStream, what its toString prints, and whether it extends OpCode or BranchingOpCode.
 * Files are generated, and progress is printed, in table order.
 */
package test;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; all work happens in main in one pass from the in-memory table to the output
 * files.
 */
public class OpcodeGenerator {

    /**
     * An IOException from creating or writing a file propagates out of main and ends the run.
     * Files already written for earlier entries stay on disk, and entries after the failing one
     * get no file.
     */
    public static void main(String[] args) throws IOException {
        // Names must be distinct, because the class name and the file name both come from the
        // name. A later entry with the same name would overwrite the earlier entry's file. An
        // empty operand string means the instruction has no operand bytes.
        List<OpCodeInfo> opcodes = new ArrayList<OpCodeInfo>();
        // With an empty operand string the generated class gets no fields and passes 0 as its byte
        // count to OpCode. Its toString returns only the mnemonic, here aaload.
        opcodes.add(new OpCodeInfo("aaload",  (byte) 0x32, "", "arrayref, index -> value", "loads onto the stack a reference from an array"));
        opcodes.add(new OpCodeInfo("aastore",  (byte) 0x53, "", "arrayref, index, value ->", "stores into a reference to an array"));
        opcodes.add(new OpCodeInfo("aconst_null",  (byte) 0x01, "", "-> null", "pushes a <i>null</i> reference onto the stack"));
        // A single operand not called bite or cnst becomes one int field, here index, filled by
        // readUnsignedByte(). The field therefore holds 0 to 255, and extraBytes is 1.
        opcodes.add(new OpCodeInfo("aload",  (byte) 0x19, "index", "-> objectref", "loads a reference onto the stack from a local variable <i>#index</i>"));
        // The local slot is part of the mnemonic rather than an operand. The class Aload_0
        // therefore reads nothing from the stream.
        opcodes.add(new OpCodeInfo("aload_0",  (byte) 0x2a, "", "-> objectref", "loads a reference onto the stack from local variable 0"));
        opcodes.add(new OpCodeInfo("aload_1",  (byte) 0x2b, "", "-> objectref", "loads a reference onto the stack from local variable 1"));
        opcodes.add(new OpCodeInfo("aload_2",  (byte) 0x2c, "", "-> objectref", "loads a reference onto the stack from local variable 2"));
        opcodes.add(new OpCodeInfo("aload_3",  (byte) 0x2d, "", "-> objectref", "loads a reference onto the stack from local variable 3"));
        // indexbyte1 and indexbyte2 are merged into one field, indexbytes, read with
        // readUnsignedShort(). Bytes 0x01, 0x02 therefore give 258. extraBytes stays 2, because it
        // counts the operands before the merge.
        opcodes.add(new OpCodeInfo("anewarray",  (byte) 0xbd, "indexbyte1, indexbyte2", "count -> arrayref", "creates a new array of references of length <i>count</i> and component type identified by the class reference <i>index</i> (<i>indexbyte1 &lt;&lt; 8 + indexbyte2</i>) in the constant pool"));
        opcodes.add(new OpCodeInfo("areturn",  (byte) 0xb0, "", "objectref -> [empty]", "returns a reference from a method"));
        opcodes.add(new OpCodeInfo("arraylength",  (byte) 0xbe, "", "arrayref -> length", "gets the length of an array"));
        opcodes.add(new OpCodeInfo("astore",  (byte) 0x3a, "index", "objectref ->", "stores a reference into a local variable <i>#index</i>"));
        opcodes.add(new OpCodeInfo("astore_0",  (byte) 0x4b, "", "objectref ->", "stores a reference into local variable 0"));
        opcodes.add(new OpCodeInfo("astore_1",  (byte) 0x4c, "", "objectref ->", "stores a reference into local variable 1"));
        opcodes.add(new OpCodeInfo("astore_2",  (byte) 0x4d, "", "objectref ->", "stores a reference into local variable 2"));
        opcodes.add(new OpCodeInfo("astore_3",  (byte) 0x4e, "", "objectref ->", "stores a reference into local variable 3"));
        opcodes.add(new OpCodeInfo("athrow",  (byte) 0xbf, "", "objectref -> [empty], objectref", "throws an error or exception (notice that the rest of the stack is cleared, leaving only a reference to the Throwable)"));
        opcodes.add(new OpCodeInfo("baload",  (byte) 0x33, "", "arrayref, index -> value", "loads a byte or Boolean value from an array"));
        opcodes.add(new OpCodeInfo("bastore",  (byte) 0x54, "", "arrayref, index, value ->", "stores a byte or Boolean value into an array"));
        // bite is one of the two names read with readByte(). A byte 0xFF therefore becomes -1 in
        // the generated field rather than 255.
        opcodes.add(new OpCodeInfo("bipush",  (byte) 0x10, "bite", "-> value", "pushes a <i>byte</i> onto the stack as an integer <i>value</i>"));
        opcodes.add(new OpCodeInfo("caload",  (byte) 0x34, "", "arrayref, index -> value", "loads a char from an array"));
        opcodes.add(new OpCodeInfo("castore",  (byte) 0x55, "", "arrayref, index, value ->", "stores a char into an array"));
        opcodes.add(new OpCodeInfo("checkcast",  (byte) 0xc0, "indexbyte1, indexbyte2", "objectref -> objectref", "checks whether an <i>objectref</i> is of a certain type, the class reference of which is in the constant pool at <i>index</i> (<i>indexbyte1 &lt;&lt; 8 + indexbyte2</i>)"));
        opcodes.add(new OpCodeInfo("d2f",  (byte) 0x90, "", "value -> result", "converts a double to a float"));
        opcodes.add(new OpCodeInfo("d2i",  (byte) 0x8e, "", "value -> result", "converts a double to an int"));
        opcodes.add(new OpCodeInfo("d2l",  (byte) 0x8f, "", "value -> result", "converts a double to a long"));
        opcodes.add(new OpCodeInfo("dadd",  (byte) 0x63, "", "value1, value2 -> result", "adds two doubles"));
        opcodes.add(new OpCodeInfo("daload",  (byte) 0x31, "", "arrayref, index -> value", "loads a double from an array"));
        opcodes.add(new OpCodeInfo("dastore",  (byte) 0x52, "", "arrayref, index, value ->", "stores a double into an array"));
        opcodes.add(new OpCodeInfo("dcmpg",  (byte) 0x98, "", "value1, value2 -> result", "compares two doubles"));
        opcodes.add(new OpCodeInfo("dcmpl",  (byte) 0x97, "", "value1, value2 -> result", "compares two doubles"));
        opcodes.add(new OpCodeInfo("dconst_0",  (byte) 0x0e, "", "-> 0.0", "pushes the constant <i>0.0</i> onto the stack"));
        opcodes.add(new OpCodeInfo("dconst_1",  (byte) 0x0f, "", "-> 1.0", "pushes the constant <i>1.0</i> onto the stack"));
        opcodes.add(new OpCodeInfo("ddiv",  (byte) 0x6f, "", "value1, value2 -> result", "divides two doubles"));
        opcodes.add(new OpCodeInfo("dload",  (byte) 0x18, "index", "-> value", "loads a double <i>value</i> from a local variable <i>#index</i>"));
        opcodes.add(new OpCodeInfo("dload_0",  (byte) 0x26, "", "-> value", "loads a double from local variable 0"));
        opcodes.add(new OpCodeInfo("dload_1",  (byte) 0x27, "", "-> value", "loads a double from local variable 1"));
        opcodes.add(new OpCodeInfo("dload_2",  (byte) 0x28, "", "-> value", "loads a double from local variable 2"));
        opcodes.add(new OpCodeInfo("dload_3",  (byte) 0x29, "", "-> value", "loads a double from local variable 3"));
        opcodes.add(new OpCodeInfo("dmul",  (byte) 0x6b, "", "value1, value2 -> result", "multiplies two doubles"));
        opcodes.add(new OpCodeInfo("dneg",  (byte) 0x77, "", "value -> result", "negates a double"));
        opcodes.add(new OpCodeInfo("drem",  (byte) 0x73, "", "value1, value2 -> result", "gets the remainder from a division between two doubles"));
        opcodes.add(new OpCodeInfo("dreturn",  (byte) 0xaf, "", "value -> [empty]", "returns a double from a method"));
        opcodes.add(new OpCodeInfo("dstore",  (byte) 0x39, "index", "value ->", "stores a double <i>value</i> into a local variable <i>#index</i>"));
        opcodes.add(new OpCodeInfo("dstore_0",  (byte) 0x47, "", "value ->", "stores a double into local variable 0"));
        opcodes.add(new OpCodeInfo("dstore_1",  (byte) 0x48, "", "value ->", "stores a double into local variable 1"));
        opcodes.add(new OpCodeInfo("dstore_2",  (byte) 0x49, "", "value ->", "stores a double into local variable 2"));
        opcodes.add(new OpCodeInfo("dstore_3",  (byte) 0x4a, "", "value ->", "stores a double into local variable 3"));
        opcodes.add(new OpCodeInfo("dsub",  (byte) 0x67, "", "value1, value2 -> result", "subtracts a double from another"));
        opcodes.add(new OpCodeInfo("dup",  (byte) 0x59, "", "value -> value, value", "duplicates the value on top of the stack"));
        opcodes.add(new OpCodeInfo("dup_x1",  (byte) 0x5a, "", "value2, value1 -> value1, value2, value1", "inserts a copy of the top value into the stack two values from the top"));
        opcodes.add(new OpCodeInfo("dup_x2",  (byte) 0x5b, "", "value3, value2, value1 -> value1, value3, value2, value1", "inserts a copy of the top value into the stack two (if value2 is double or long it takes up the entry of value3, too) or three values (if value2 is neither double nor long) from the top"));
        // Only the first character of the name is changed, so the digit is kept and the generated
        // class is Dup2.
        opcodes.add(new OpCodeInfo("dup2",  (byte) 0x5c, "", "{value2, value1} -> {value2, value1}, {value2, value1}", "duplicate top two stack words (two values, if value1 is not double nor long; a single value, if value1 is double or long)"));
        opcodes.add(new OpCodeInfo("dup2_x1",  (byte) 0x5d, "", "value3, {value2, value1} -> {value2, value1}, value3, {value2, value1}", "duplicate two words and insert beneath third word (see explanation above)"));
        opcodes.add(new OpCodeInfo("dup2_x2",  (byte) 0x5e, "", "{value4, value3}, {value2, value1} -> {value2, value1}, {value4, value3}, {value2, value1}", "duplicate two words and insert beneath fourth word"));
        opcodes.add(new OpCodeInfo("f2d",  (byte) 0x8d, "", "value -> result", "converts a float to a double"));
        opcodes.add(new OpCodeInfo("f2i",  (byte) 0x8b, "", "value -> result", "converts a float to an int"));
        opcodes.add(new OpCodeInfo("f2l",  (byte) 0x8c, "", "value -> result", "converts a float to a long"));
        opcodes.add(new OpCodeInfo("fadd",  (byte) 0x62, "", "value1, value2 -> result", "adds two floats"));
        opcodes.add(new OpCodeInfo("faload",  (byte) 0x30, "", "arrayref, index -> value", "loads a float from an array"));
        opcodes.add(new OpCodeInfo("fastore",  (byte) 0x51, "", "arreyref, index, value ->", "stores a float in an array"));
        opcodes.add(new OpCodeInfo("fcmpg",  (byte) 0x96, "", "value1, value2 -> result", "compares two floats"));
        opcodes.add(new OpCodeInfo("fcmpl",  (byte) 0x95, "", "value1, value2 -> result", "compares two floats"));
        opcodes.add(new OpCodeInfo("fconst_0",  (byte) 0x0b, "", "-> 0.0f", "pushes <i>0.0f</i> on the stack"));
        opcodes.add(new OpCodeInfo("fconst_1",  (byte) 0x0c, "", "-> 1.0f", "pushes <i>1.0f</i> on the stack"));
        opcodes.add(new OpCodeInfo("fconst_2",  (byte) 0x0d, "", "-> 2.0f", "pushes <i>2.0f</i> on the stack"));
        opcodes.add(new OpCodeInfo("fdiv",  (byte) 0x6e, "", "value1, value2 -> result", "divides two floats"));
        opcodes.add(new OpCodeInfo("fload",  (byte) 0x17, "index", "-> value", "loads a float <i>value</i> from a local variable <i>#index</i>"));
        opcodes.add(new OpCodeInfo("fload_0",  (byte) 0x22, "", "-> value", "loads a float <i>value</i> from local variable 0"));
        opcodes.add(new OpCodeInfo("fload_1",  (byte) 0x23, "", "-> value", "loads a float <i>value</i> from local variable 1"));
        opcodes.add(new OpCodeInfo("fload_2",  (byte) 0x24, "", "-> value", "loads a float <i>value</i> from local variable 2"));
        opcodes.add(new OpCodeInfo("fload_3",  (byte) 0x25, "", "-> value", "loads a float <i>value</i> from local variable 3"));
        opcodes.add(new OpCodeInfo("fmul",  (byte) 0x6a, "", "value1, value2 -> result", "multiplies two floats"));
        opcodes.add(new OpCodeInfo("fneg",  (byte) 0x76, "", "value -> result", "negates a float"));
        opcodes.add(new OpCodeInfo("frem",  (byte) 0x72, "", "value1, value2 -> result", "gets the remainder from a division between two floats"));
        opcodes.add(new OpCodeInfo("freturn",  (byte) 0xae, "", "value -> [empty]", "returns a float"));
        opcodes.add(new OpCodeInfo("fstore",  (byte) 0x38, "index", "value ->", "stores a float <i>value</i> into a local variable <i>#index</i>"));
        opcodes.add(new OpCodeInfo("fstore_0",  (byte) 0x43, "", "value ->", "stores a float <i>value</i> into local variable 0"));
        opcodes.add(new OpCodeInfo("fstore_1",  (byte) 0x44, "", "value ->", "stores a float <i>value</i> into local variable 1"));
        opcodes.add(new OpCodeInfo("fstore_2",  (byte) 0x45, "", "value ->", "stores a float <i>value</i> into local variable 2"));
        opcodes.add(new OpCodeInfo("fstore_3",  (byte) 0x46, "", "value ->", "stores a float <i>value</i> into local variable 3"));
        opcodes.add(new OpCodeInfo("fsub",  (byte) 0x66, "", "value1, value2 -> result", "subtracts two floats"));
        // The operand list, not the description text, decides the generated field. Here it is
        // indexbytes, read as an unsigned short, whatever names the description uses.
        opcodes.add(new OpCodeInfo("getfield",  (byte) 0xb4, "indexbyte1, indexbyte2", "objectref -> value", "gets a field <i>value</i> of an object <i>objectref</i>, where the field is identified by field reference in the constant pool <i>index</i> (<i>index1 &lt;&lt; 8 + index2</i>)"));
        opcodes.add(new OpCodeInfo("getstatic",  (byte) 0xb2, "indexbyte1, indexbyte2", "-> value", "gets a static field <i>value</i> of a class, where the field is identified by field reference in the constant pool <i>index</i> (<i>index1 &lt;&lt; 8 + index2</i>)"));
        // The first operand starts with branch, so the class extends BranchingOpCode and
        // branchbytes is read as a signed short. Its toString prints the computed target instead
        // of the raw offset. The class is named Goto, which is legal although goto itself is a
        // reserved word in Java.
        opcodes.add(new OpCodeInfo("goto",  (byte) 0xa7, "branchbyte1, branchbyte2", "[no change]", "goes to another instruction at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>)"));
        // Only the first two of the four branch bytes are merged, leaving three fields.
        // branchbytes is a signed short, and branchbyte3 and branchbyte4 are unsigned bytes. That
        // three-field shape selects the four-byte form of getBranchTarget, while extraBytes is 4.
        opcodes.add(new OpCodeInfo("goto_w",  (byte) 0xc8, "branchbyte1, branchbyte2, branchbyte3, branchbyte4", "[no change]", "goes to another instruction at <i>branchoffset</i> (signed int constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 24 +</i> branchbyte2 &lt;&lt; 16 + <i>branchbyte3 &lt;&lt; 8 + branchbyte4</i>)"));
        opcodes.add(new OpCodeInfo("i2b",  (byte) 0x91, "", "value -> result", "converts an int into a byte"));
        opcodes.add(new OpCodeInfo("i2c",  (byte) 0x92, "", "value -> result", "converts an int into a character"));
        opcodes.add(new OpCodeInfo("i2d",  (byte) 0x87, "", "value -> result", "converts an int into a double"));
        opcodes.add(new OpCodeInfo("i2f",  (byte) 0x86, "", "value -> result", "converts an int into a float"));
        opcodes.add(new OpCodeInfo("i2l",  (byte) 0x85, "", "value -> result", "converts an int into a long"));
        opcodes.add(new OpCodeInfo("i2s",  (byte) 0x93, "", "value -> result", "converts an int into a short"));
        opcodes.add(new OpCodeInfo("iadd",  (byte) 0x60, "", "value1, value2 -> result", "adds two ints together"));
        opcodes.add(new OpCodeInfo("iaload",  (byte) 0x2e, "", "arrayref, index -> value", "loads an int from an array"));
        opcodes.add(new OpCodeInfo("iand",  (byte) 0x7e, "", "value1, value2 -> result", "performs a logical and on two integers"));
        opcodes.add(new OpCodeInfo("iastore",  (byte) 0x4f, "", "arrayref, index, value ->", "stores an int into an array"));
        // The class name becomes Iconst_m1; underscores and the rest of the name are copied
        // unchanged.
        opcodes.add(new OpCodeInfo("iconst_m1",  (byte) 0x02, "", "-> -1", "loads the int value -1 onto the stack"));
        opcodes.add(new OpCodeInfo("iconst_0",  (byte) 0x03, "", "-> 0", "loads the int value 0 onto the stack"));
        opcodes.add(new OpCodeInfo("iconst_1",  (byte) 0x04, "", "-> 1", "loads the int value 1 onto the stack"));
        opcodes.add(new OpCodeInfo("iconst_2",  (byte) 0x05, "", "-> 2", "loads the int value 2 onto the stack"));
        opcodes.add(new OpCodeInfo("iconst_3",  (byte) 0x06, "", "-> 3", "loads the int value 3 onto the stack"));
        opcodes.add(new OpCodeInfo("iconst_4",  (byte) 0x07, "", "-> 4", "loads the int value 4 onto the stack"));
        opcodes.add(new OpCodeInfo("iconst_5",  (byte) 0x08, "", "-> 5", "loads the int value 5 onto the stack"));
        opcodes.add(new OpCodeInfo("idiv",  (byte) 0x6c, "", "value1, value2 -> result", "divides two integers"));
        // Names starting with if produce an isConditional that returns true, so every if entry
        // here is conditional. goto, goto_w, jsr and jsr_w produce false.
        opcodes.add(new OpCodeInfo("if_acmpeq",  (byte) 0xa5, "branchbyte1, branchbyte2", "value1, value2 ->", "if references are equal, branch to instruction at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>)"));
        opcodes.add(new OpCodeInfo("if_acmpne",  (byte) 0xa6, "branchbyte1, branchbyte2", "value1, value2 ->", "if references are not equal, branch to instruction at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>)"));
        opcodes.add(new OpCodeInfo("if_icmpeq",  (byte) 0x9f, "branchbyte1, branchbyte2", "value1, value2 ->", "if ints are equal, branch to instruction at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>)"));
        opcodes.add(new OpCodeInfo("if_icmpne",  (byte) 0xa0, "branchbyte1, branchbyte2", "value1, value2 ->", "if ints are not equal, branch to instruction at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>)"));
        opcodes.add(new OpCodeInfo("if_icmplt",  (byte) 0xa1, "branchbyte1, branchbyte2", "value1, value2 ->", "if <i>value1</i> is less than <i>value2</i>, branch to instruction at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>)"));
        opcodes.add(new OpCodeInfo("if_icmpge",  (byte) 0xa2, "branchbyte1, branchbyte2", "value1, value2 ->", "if <i>value1</i> is greater than or equal to <i>value2</i>, branch to instruction at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>)"));
        opcodes.add(new OpCodeInfo("if_icmpgt",  (byte) 0xa3, "branchbyte1, branchbyte2", "value1, value2 ->", "if <i>value1</i> is greater than <i>value2</i>, branch to instruction at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>)"));
        opcodes.add(new OpCodeInfo("if_icmple",  (byte) 0xa4, "branchbyte1, branchbyte2", "value1, value2 ->", "if <i>value1</i> is less than or equal to <i>value2</i>, branch to instruction at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>)"));
        opcodes.add(new OpCodeInfo("ifeq",  (byte) 0x99, "branchbyte1, branchbyte2", "value ->", "if <i>value</i> is 0, branch to instruction at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>)"));
        opcodes.add(new OpCodeInfo("ifne",  (byte) 0x9a, "branchbyte1, branchbyte2", "value ->", "if <i>value</i> is not 0, branch to instruction at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>)"));
        opcodes.add(new OpCodeInfo("iflt",  (byte) 0x9b, "branchbyte1, branchbyte2", "value ->", "if <i>value</i> is less than 0, branch to instruction at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>)"));
        opcodes.add(new OpCodeInfo("ifge",  (byte) 0x9c, "branchbyte1, branchbyte2", "value ->", "if <i>value</i> is greater than or equal to 0, branch to instruction at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>)"));
        opcodes.add(new OpCodeInfo("ifgt",  (byte) 0x9d, "branchbyte1, branchbyte2", "value ->", "if <i>value</i> is greater than 0, branch to instruction at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>)"));
        opcodes.add(new OpCodeInfo("ifle",  (byte) 0x9e, "branchbyte1, branchbyte2", "value ->", "if <i>value</i> is less than or equal to 0, branch to instruction at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>)"));
        // ifnonnull and ifnull also start with if, so they are marked conditional and read a
        // signed short offset like the integer comparisons.
        opcodes.add(new OpCodeInfo("ifnonnull",  (byte) 0xc7, "branchbyte1, branchbyte2", "value ->", "if <i>value</i> is not null, branch to instruction at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>)"));
        opcodes.add(new OpCodeInfo("ifnull",  (byte) 0xc6, "branchbyte1, branchbyte2", "value ->", "if <i>value</i> is null, branch to instruction at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>)"));
        // The operands here do not start with "branch" and do not form a byte1/byte2 pair, so each
        // becomes its own int field read with readUnsignedByte(), or readByte() for the signed cnst.
        opcodes.add(new OpCodeInfo("iinc",  (byte) 0x84, "index, cnst", "[No change]", "increment local variable <i>#index</i> by signed byte <i>const</i>"));
        opcodes.add(new OpCodeInfo("iload",  (byte) 0x15, "index", "-> value", "loads an int <i>value</i> from a variable <i>#index</i>"));
        opcodes.add(new OpCodeInfo("iload_0",  (byte) 0x1a, "", "-> value", "loads an int <i>value</i> from variable 0"));
        opcodes.add(new OpCodeInfo("iload_1",  (byte) 0x1b, "", "-> value", "loads an int <i>value</i> from variable 1"));
        opcodes.add(new OpCodeInfo("iload_2",  (byte) 0x1c, "", "-> value", "loads an int <i>value</i> from variable 2"));
        opcodes.add(new OpCodeInfo("iload_3",  (byte) 0x1d, "", "-> value", "loads an int <i>value</i> from variable 3"));
        opcodes.add(new OpCodeInfo("imul",  (byte) 0x68, "", "value1, value2 -> result", "multiply two integers"));
        opcodes.add(new OpCodeInfo("ineg",  (byte) 0x74, "", "value -> result", "negate int"));
        opcodes.add(new OpCodeInfo("instanceof",  (byte) 0xc1, "indexbyte1, indexbyte2", "objectref -> result", "determines if an object <i>objectref</i> is of a given type, identified by class reference <i>index</i> in constant pool (<i>indexbyte1 &lt;&lt; 8 + indexbyte2</i>)"));
        // Four operands give extraBytes 4 and three fields: indexbytes, count and zero. The last
        // two are plain unsigned bytes. toString prints all three separated by spaces, for example
        // invokeinterface 12 2 0.
        opcodes.add(new OpCodeInfo("invokeinterface",  (byte) 0xb9, "indexbyte1, indexbyte2, count, zero", "objectref, [arg1, arg2, ...] ->", "invokes an interface method on object <i>objectref</i>, where the interface method is identified by method reference <i>index</i> in constant pool (<i>indexbyte1 &lt;&lt; 8 + indexbyte2</i>)"));
        opcodes.add(new OpCodeInfo("invokespecial",  (byte) 0xb7, "indexbyte1, indexbyte2", "objectref, [arg1, arg2, ...] ->", "invoke instance method on object <i>objectref</i>, where the method is identified by method reference <i>index</i> in constant pool (<i>indexbyte1 &lt;&lt; 8 + indexbyte2</i>)"));
        opcodes.add(new OpCodeInfo("invokestatic",  (byte) 0xb8, "indexbyte1, indexbyte2", "[arg1, arg2, ...] ->", "invoke a static method, where the method is identified by method reference <i>index</i> in constant pool (<i>indexbyte1 &lt;&lt; 8 + indexbyte2</i>)"));
        opcodes.add(new OpCodeInfo("invokevirtual",  (byte) 0xb6, "indexbyte1, indexbyte2", "objectref, [arg1, arg2, ...] ->", "invoke virtual method on object <i>objectref</i>, where the method is identified by method reference <i>index</i> in constant pool (<i>indexbyte1 &lt;&lt; 8 + indexbyte2</i>)"));
        opcodes.add(new OpCodeInfo("ior",  (byte) 0x80, "", "value1, value2 -> result", "logical int or"));
        opcodes.add(new OpCodeInfo("irem",  (byte) 0x70, "", "value1, value2 -> result", "logical int remainder"));
        opcodes.add(new OpCodeInfo("ireturn",  (byte) 0xac, "", "value -> [empty]", "returns an integer from a method"));
        opcodes.add(new OpCodeInfo("ishl",  (byte) 0x78, "", "value1, value2 -> result", "int shift left"));
        opcodes.add(new OpCodeInfo("ishr",  (byte) 0x7a, "", "value1, value2 -> result", "int shift right"));
        opcodes.add(new OpCodeInfo("istore",  (byte) 0x36, "index", "value ->", "store int <i>value</i> into variable <i>#index</i>"));
        opcodes.add(new OpCodeInfo("istore_0",  (byte) 0x3b, "", "value ->", "store int <i>value</i> into variable 0"));
        opcodes.add(new OpCodeInfo("istore_1",  (byte) 0x3c, "", "value ->", "store int <i>value</i> into variable 1"));
        opcodes.add(new OpCodeInfo("istore_2",  (byte) 0x3d, "", "value ->", "store int <i>value</i> into variable 2"));
        opcodes.add(new OpCodeInfo("istore_3",  (byte) 0x3e, "", "value ->", "store int <i>value</i> into variable 3"));
        opcodes.add(new OpCodeInfo("isub",  (byte) 0x64, "", "value1, value2 -> result", "int subtract"));
        opcodes.add(new OpCodeInfo("iushr",  (byte) 0x7c, "", "value1, value2 -> result", "int shift right"));
        opcodes.add(new OpCodeInfo("ixor",  (byte) 0x82, "", "value1, value2 -> result", "int xor"));
        // jsr has branch operands, so it is a BranchingOpCode. Its isConditional is false because
        // the name does not start with if.
        opcodes.add(new OpCodeInfo("jsr",  (byte) 0xa8, "branchbyte1, branchbyte2", "-> address", "jump to subroutine at <i>branchoffset</i> (signed short constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 8 + branchbyte2</i>) and place the return address on the stack"));
        opcodes.add(new OpCodeInfo("jsr_w",  (byte) 0xc9, "branchbyte1, branchbyte2, branchbyte3, branchbyte4", "-> address", "jump to subroutine at <i>branchoffset</i> (signed int constructed from unsigned bytes <i>branchbyte1 &lt;&lt; 24 + branchbyte2 &lt;&lt; 16 + branchbyte3 &lt;&lt; 8 + branchbyte4</i>) and place the return address on the stack"));
        opcodes.add(new OpCodeInfo("l2d",  (byte) 0x8a, "", "value -> result", "converts a long to a double"));
        opcodes.add(new OpCodeInfo("l2f",  (byte) 0x89, "", "value -> result", "converts a long to a float"));
        opcodes.add(new OpCodeInfo("l2i",  (byte) 0x88, "", "value -> result", "converts a long to an int"));
        opcodes.add(new OpCodeInfo("ladd",  (byte) 0x61, "", "value1, value2 -> result", "add two longs"));
        opcodes.add(new OpCodeInfo("laload",  (byte) 0x2f, "", "arrayref, index -> value", "load a long from an array"));
        opcodes.add(new OpCodeInfo("land",  (byte) 0x7f, "", "value1, value2 -> result", "bitwise and of two longs"));
        opcodes.add(new OpCodeInfo("lastore",  (byte) 0x50, "", "arrayref, index, value ->", "store a long to an array"));
        opcodes.add(new OpCodeInfo("lcmp",  (byte) 0x94, "", "value1, value2 -> result", "compares two longs values"));
        opcodes.add(new OpCodeInfo("lconst_0",  (byte) 0x09, "", "-> 0L", "pushes the long 0 onto the stack"));
        opcodes.add(new OpCodeInfo("lconst_1",  (byte) 0x0a, "", "-> 1L", "pushes the long 1 onto the stack"));
        // A lone index is read as an unsigned byte. ldc_w and ldc2_w below instead get an unsigned
        // short through the merge step.
        opcodes.add(new OpCodeInfo("ldc",  (byte) 0x12, "index", "-> value", "pushes a constant <i>#index</i> from a constant pool (String, int, float or class type) onto the stack"));
        opcodes.add(new OpCodeInfo("ldc_w",  (byte) 0x13, "indexbyte1, indexbyte2", "-> value", "pushes a constant <i>#index</i> from a constant pool (String, int, float or class type) onto the stack (wide <i>index</i> is constructed as <i>indexbyte1 &lt;&lt; 8 + indexbyte2</i>)"));
        // The digit inside the name is kept as is, giving the class Ldc2_w.
        opcodes.add(new OpCodeInfo("ldc2_w",  (byte) 0x14, "indexbyte1, indexbyte2", "-> value", "pushes a constant <i>#index</i> from a constant pool (double or long) onto the stack (wide <i>index</i> is constructed as <i>indexbyte1 &lt;&lt; 8 + indexbyte2</i>)"));
        opcodes.add(new OpCodeInfo("ldiv",  (byte) 0x6d, "", "value1, value2 -> result", "divide two longs"));
        opcodes.add(new OpCodeInfo("lload",  (byte) 0x16, "index", "-> value", "load a long value from a local variable <i>#index</i>"));
        opcodes.add(new OpCodeInfo("lload_0",  (byte) 0x1e, "", "-> value", "load a long value from a local variable 0"));
        opcodes.add(new OpCodeInfo("lload_1",  (byte) 0x1f, "", "-> value", "load a long value from a local variable 1"));
        opcodes.add(new OpCodeInfo("lload_2",  (byte) 0x20, "", "-> value", "load a long value from a local variable 2"));
        opcodes.add(new OpCodeInfo("lload_3",  (byte) 0x21, "", "-> value", "load a long value from a local variable 3"));
        opcodes.add(new OpCodeInfo("lmul",  (byte) 0x69, "", "value1, value2 -> result", "multiplies two longs"));
        opcodes.add(new OpCodeInfo("lneg",  (byte) 0x75, "", "value -> result", "negates a long"));
        opcodes.add(new OpCodeInfo("lor",  (byte) 0x81, "", "value1, value2 -> result", "bitwise or of two longs"));
        opcodes.add(new OpCodeInfo("lrem",  (byte) 0x71, "", "value1, value2 -> result", "remainder of division of two longs"));
        opcodes.add(new OpCodeInfo("lreturn",  (byte) 0xad, "", "value -> [empty]", "returns a long value"));
        opcodes.add(new OpCodeInfo("lshl",  (byte) 0x79, "", "value1, value2 -> result", "bitwise shift left of a long <i>value1</i> by <i>value2</i> positions"));
        opcodes.add(new OpCodeInfo("lshr",  (byte) 0x7b, "", "value1, value2 -> result", "bitwise shift right of a long <i>value1</i> by <i>value2</i> positions"));
        opcodes.add(new OpCodeInfo("lstore",  (byte) 0x37, "index", "value ->", "store a long <i>value</i> in a local variable <i>#index</i>"));
        opcodes.add(new OpCodeInfo("lstore_0",  (byte) 0x3f, "", "value ->", "store a long <i>value</i> in a local variable 0"));
        opcodes.add(new OpCodeInfo("lstore_1",  (byte) 0x40, "", "value ->", "store a long <i>value</i> in a local variable 1"));
        opcodes.add(new OpCodeInfo("lstore_2",  (byte) 0x41, "", "value ->", "store a long <i>value</i> in a local variable 2"));
        opcodes.add(new OpCodeInfo("lstore_3",  (byte) 0x42, "", "value ->", "store a long <i>value</i> in a local variable 3"));
        opcodes.add(new OpCodeInfo("lsub",  (byte) 0x65, "", "value1, value2 -> result", "subtract two longs"));
        opcodes.add(new OpCodeInfo("lushr",  (byte) 0x7d, "", "value1, value2 -> result", "bitwise shift right of a long <i>value1</i> by <i>value2</i> positions, unsigned"));
        opcodes.add(new OpCodeInfo("lxor",  (byte) 0x83, "", "value1, value2 -> result", "bitwise exclusive or of two longs"));
        opcodes.add(new OpCodeInfo("monitorenter",  (byte) 0xc2, "", "objectref ->", "enter monitor for object (\"grab the lock\" - start of synchronized() section)"));
        opcodes.add(new OpCodeInfo("monitorexit",  (byte) 0xc3, "", "objectref ->", "exit monitor for object (\"release the lock\" - end of synchronized() section)"));
        // Merging leaves indexbytes as an unsigned short and dimensions as an unsigned byte. That
        // gives two fields but an extraBytes of 3.
        opcodes.add(new OpCodeInfo("multianewarray",  (byte) 0xc5, "indexbyte1, indexbyte2, dimensions", "count1, [count2,...] -> arrayref", "create a new array of <i>dimensions</i> dimensions with elements of type identified by class reference in constant pool <i>index</i> (<i>indexbyte1 &lt;&lt; 8 + indexbyte2</i>); the sizes of each dimension is identified by <i>count1</i>, [<i>count2</i>, etc]"));
        // Capitalization yields the class New, so this mnemonic can name a class even though new
        // is a Java keyword; the same holds for Return below.
        opcodes.add(new OpCodeInfo("new",  (byte) 0xbb, "indexbyte1, indexbyte2", "-> objectref", "creates new object of type identified by class reference in constant pool <i>index</i> (<i>indexbyte1 &lt;&lt; 8 + indexbyte2</i>)"));
        // atype is an ordinary single operand, so it is read with readUnsignedByte().
        opcodes.add(new OpCodeInfo("newarray",  (byte) 0xbc, "atype", "count -> arrayref", "creates new array with <i>count</i> elements of primitive type identified by <i>atype</i>"));
        opcodes.add(new OpCodeInfo("nop",  (byte) 0x00, "", "[No change]", "performs no operation"));
        opcodes.add(new OpCodeInfo("pop",  (byte) 0x57, "", "value ->", "discards the top value on the stack"));
        opcodes.add(new OpCodeInfo("pop2",  (byte) 0x58, "", "{value2, value1} ->", "discards the top two values on the stack (or one value, if it is a double or long)"));
        opcodes.add(new OpCodeInfo("putfield",  (byte) 0xb5, "indexbyte1, indexbyte2", "objectref, value ->", "set field to <i>value</i> in an object <i>objectref</i>, where the field is identified by a field reference <i>index</i> in constant pool (<i>indexbyte1 &lt;&lt; 8 + indexbyte2</i>)"));
        opcodes.add(new OpCodeInfo("putstatic",  (byte) 0xb3, "indexbyte1, indexbyte2", "value ->", "set static field to <i>value</i> in a class, where the field is identified by a field reference <i>index</i> in constant pool (<i>indexbyte1 &lt;&lt; 8 + indexbyte2</i>)"));
        // The only operand is index, not a name starting with branch. ret therefore extends OpCode
        // and gets no getBranchTarget.
        opcodes.add(new OpCodeInfo("ret",  (byte) 0xa9, "index", "[No change]", "continue execution from address taken from a local variable <i>#index</i> (the assymetry with jsr is intentional)"));
        opcodes.add(new OpCodeInfo("return",  (byte) 0xb1, "", "-> [empty]", "return void from method"));
        opcodes.add(new OpCodeInfo("saload",  (byte) 0x35, "", "arrayref, index -> value", "load short from array"));
        opcodes.add(new OpCodeInfo("sastore",  (byte) 0x56, "", "arrayref, index, value ->", "store short to array"));
        // The pair is named byte1/byte2 with nothing in front of "byte". The merged field is
        // therefore named "bytes", and it is read with readShort(), as a signed value.
        opcodes.add(new OpCodeInfo("sipush",  (byte) 0x11, "byte1, byte2", "-> value", "pushes a signed integer (<i>byte1 &lt;&lt; 8 + byte2</i>) onto the stack"));
        opcodes.add(new OpCodeInfo("swap",  (byte) 0x5f, "", "value2, value1 -> value1, value2", "swaps two top words on the stack (note that value1 and value2 must not be double or long)"));
        // Reserved opcodes are generated like any other entry with no operands: a class with no
        // fields and a byte count of 0.
        opcodes.add(new OpCodeInfo("breakpoint",  (byte) 0xca, "", "", "reserved for breakpoints in Java debuggers; should not appear in any class file"));
        opcodes.add(new OpCodeInfo("impdep1",  (byte) 0xfe, "", "", "reserved for implementation-dependent operations within debuggers; should not appear in any class file"));
        opcodes.add(new OpCodeInfo("impdep2",  (byte) 0xff, "", "", "reserved for implementation-dependent operations within debuggers; should not appear in any class file"));

        // Each pass handles one entry from start to finish. It derives the field names and read
        // calls, then writes and closes that entry's file before moving on.
        for(OpCodeInfo oci : opcodes) {
            System.out.println("Processing "+oci.name);
            // Only the first character is upper-cased, so if_icmpeq becomes If_icmpeq. The name
            // must be non-empty, because substring(0, 1) throws on an empty string.
            String className = oci.name.substring(0, 1).toUpperCase() + oci.name.substring(1);
            // paramNames and paramGet are parallel lists. Entry i of paramGet is the
            // DataInputStream call that fills field i of paramNames, so every removal or
            // replacement in one list must be mirrored in the other.
            List<String> paramNames = new ArrayList<String>();
            List<String> paramGet = new ArrayList<String>();

            // extraBytes is the operand byte count passed to the superclass constructor. It is
            // only ever incremented while splitting and is never reduced by merging.
            int extraBytes = 0;
            String superClass = "OpCode";

            // Without this check, the empty string would split into one empty name and produce a
            // nameless field declaration.
            if(!oci.operands.equals("")) {
                // split(",") keeps the space after each comma, which is why every name is trimmed
                // before it is stored or compared.
                String[] params = oci.operands.split(",");

                for(String name : params) {
                    // One byte is counted per listed operand, so an operand string must name each
                    // byte separately; goto_w lists four.
                    extraBytes++;
                    paramNames.add(name.trim());
                    // Every operand is first read as one byte, signed for the pushed byte and the
                    // increment, unsigned otherwise. The merge step and the branch step below may
                    // then replace the first entry.
                    paramGet.add(name.trim().equals("bite") || name.trim().equals("cnst")
                            ? "readByte()" : "readUnsignedByte()");
                }
            }

            // a leading xxxbyte1/xxxbyte2 pair is read as one short named xxxbytes, unsigned for
            // an index and signed otherwise
            if(paramNames.size() >= 2 && paramNames.get(0).endsWith("byte1") && paramNames.get(1).endsWith("byte2")) {
                // shortName keeps the text before the first occurrence of byte. indexbyte1 gives
                // index, branchbyte1 gives branch, and byte1 gives an empty prefix.
                String shortName = paramNames.get(0);
                shortName = shortName.substring(0, shortName.indexOf("byte"));
                // Removing entry 0 shifts the byte2 name into position 0, which is then
                // overwritten with the merged name. Operands after the pair keep their order, for
                // example count and zero for invokeinterface.
                paramNames.remove(0);
                paramNames.set(0, shortName + "bytes");
                // The same remove-then-set is applied to paramGet, so both lists stay the same
                // length and stay aligned after the merge.
                paramGet.remove(0);
                // Only the exact prefix index selects the unsigned read. Bytes 0xFF, 0xFF
                // therefore read as 65535 for a constant-pool index but as -1 for a branch offset.
                paramGet.set(0, shortName.equals("index") ? "readUnsignedShort()" : "readShort()");
            }

            // This check runs after the merge, so for a branch instruction it sees the merged
            // branchbytes name rather than branchbyte1.
            if(!paramNames.isEmpty() && paramNames.get(0).startsWith("branch")) {
                superClass = "BranchingOpCode";
                // Forces the first field to a signed 16-bit read, because branch offsets can point
                // backwards.
                paramGet.set(0, "readShort()");
            }

            // Prints the final field names after merging, for example [indexbytes, count, zero]
            // for invokeinterface.
            System.out.println("\t"+paramNames);

            // The output directory must already exist, because FileWriter throws an IOException
            // otherwise. An existing file with the same name is replaced, and the text is written
            // in the platform's default encoding.
            FileWriter fw = new FileWriter("output/"+className+".java");
            
            fw.write("package bytecode.opcodes;\n\n"
                    + "import java.io.*;\n\n"
                    + "public class " + className + " extends "+superClass+" {\n\n");

            // Each name gets a public int field, including signed values such as bite, cnst and
            // branchbytes. Every read call used here returns a byte, short or int, all of which
            // widen to int without loss.
            for(String param : paramNames) {
                fw.write("    public int " + param + ";\n");
            }

            // The generated constructor starts reading operands at the stream's current position.
            // The caller must therefore have consumed the opcode byte and nothing more.
            fw.write("\n    public " + className + "(DataInputStream is, int label) throws IOException {\n");
            // super comes before any read, as Java requires, and receives the pre-merge byte
            // count; getfield, for example, generates super(2, label).
            fw.write("        super(" + extraBytes + ", label);\n");

            // Fields are read in table order, which matches the order of the operand bytes in the
            // instruction. Reordering paramNames without paramGet would assign bytes to the wrong
            // fields.
            for(int i = 0; i < paramNames.size(); i++)
                fw.write("        "+paramNames.get(i)+" = is."+paramGet.get(i)+";\n");

            fw.write("    }\n\n");

            fw.write("    public String toString() {\n");
            // Opens the return expression with the mnemonic as a string literal. The branches
            // below may append operands, and the statement is closed with a semicolon afterwards.
            fw.write("        return \"" + oci.name + "\"");

            if(superClass.equals("BranchingOpCode")) {
                // Branching classes print the absolute target from getBranchTarget rather than the
                // raw offset; label 20 with offset 8 prints goto 28.
                fw.write(" + \" \" + getBranchTarget()");
            } else if(paramNames.size() > 0) {
                fw.write("+ \" \" +");
                // The brackets of the list's text are stripped, and each comma separator is turned
                // into a concatenation with a space. [index, cnst] becomes index+" "+cnst, so iinc
                // prints as, for example, iinc 3 1. The regex and the replacement contain no
                // special characters, so both act literally.
                fw.write(paramNames.toString().replace("[", "").replace("]", "").replaceAll(", ", "+\" \"+"));
            }

            // Ends the return statement for all three cases: mnemonic only, mnemonic with target,
            // and mnemonic with fields.
            fw.write(";\n");
            fw.write("    }\n\n");
            // getBranchTarget and isConditional are generated only for classes that extend
            // BranchingOpCode; other classes get neither.
            if(superClass.equals("BranchingOpCode")) {
                fw.write("    public int getBranchTarget() {\n");
                // The target is the constructor's label plus the signed offset field. For example,
                // label 10 with offset -4 gives 6. For this to be an address, label must be the
                // position of this instruction's opcode. A four-byte offset joins the signed high
                // short with its two low bytes.
                if (paramNames.size() == 3)
                    fw.write("        return label + ((" + paramNames.get(0) + " << 16) | (" + paramNames.get(1)
                            + " << 8) | " + paramNames.get(2) + ");\n");
                else
                    fw.write("        return label + " + paramNames.get(0) + ";\n");
                fw.write("    }\n\n");

                fw.write("    public boolean isConditional() {\n");
                // The answer is computed now and written as the literal true or false, so each
                // generated method returns a constant chosen by the mnemonic's prefix.
                fw.write("        return " + oci.name.startsWith("if") + ";\n");
                fw.write("    }\n\n");
            }
            // Each class passes itself to the visitor. Because this has the static type of the
            // generated class, Java picks the most specific accept overload that
            // bytecode.OpCodeVisitor declares for it.
            fw.write("    public void visit(bytecode.OpCodeVisitor ocv) {\n");
            fw.write("        ocv.accept(this);\n");
            fw.write("    }\n\n");
            fw.write("}\n");
            // Closing flushes the buffered text to disk; an unclosed writer could leave the file
            // empty or cut short.
            fw.close();
        }
    }
}
