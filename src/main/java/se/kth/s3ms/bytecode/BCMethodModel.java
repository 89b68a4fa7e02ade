package se.kth.s3ms.bytecode;

import java.io.IOException;
import java.io.PrintStream;
import java.io.Writer;
import java.util.Vector;

import se.kth.s3ms.MIDPutil;
import se.kth.s3ms.bytecode.consts.BCConst;
import se.kth.s3ms.bytecode.consts.BCConstClass;
import se.kth.s3ms.bytecode.consts.BCConstMethodRef;
import se.kth.s3ms.bytecode.consts.BCConstNameAndType;
import se.kth.s3ms.bytecode.consts.BCConstUtf8;
import se.kth.s3ms.bytecode.opcodes.BranchingOpCode;
import se.kth.s3ms.bytecode.opcodes.Invokestatic;
import se.kth.s3ms.bytecode.opcodes.Invokevirtual;
import se.kth.s3ms.bytecode.opcodes.OpCode;
import se.kth.s3ms.syntaxtree.And;
import se.kth.s3ms.syntaxtree.Equals;
import se.kth.s3ms.syntaxtree.EventModifier;
import se.kth.s3ms.syntaxtree.Expression;
import se.kth.s3ms.syntaxtree.GhostVar;
import se.kth.s3ms.syntaxtree.GuardedUpdate;
import se.kth.s3ms.syntaxtree.Policy;
import se.kth.s3ms.syntaxtree.SetInstruction;
import se.kth.s3ms.syntaxtree.StaticVar;

/**
 *
 * A model of a method from a .class file
 *
 * contains:
 * - representation of a bytecode program
 * - algorithm for generating initial annotations
 * - algorithm for stabilizing annotations
 *
 *
 *
 * @see WPCalculator
 **/

public class BCMethodModel {


    public static final int MAX_STABILIZATION_ITERATIONS = 100;
    
    // vector of OpCode objects
    public Vector body = new Vector();
    BCConst[] constPool;
    
    public BCMethodModel(Vector opCodes, BCConst[] constPool) {
        this.constPool = constPool;
        for (int i = 0; i < opCodes.size(); i++){
            body.addElement(opCodes.elementAt(i));
        }
    }
  
    /* The first and the last instruction start out annotated with
     * (ghost == stat); a SetInstruction is inserted before every invoke
     * that has a relevant event clause in the policy.
     */
    
    public void generateInitialAnnotations(PrintStream out, Policy p,
        GhostVar ghost, StaticVar stat){
        
        Expression ghostEqStatic = new Equals(ghost, stat);

        for (int i = 0; i < body.size(); i++){
            OpCode op = (OpCode) body.elementAt(i);
            String methodName = null;
            if (op instanceof Invokevirtual){
                methodName = getMethodName(((Invokevirtual) op).indexbytes);
            }
            else if (op instanceof Invokestatic){
                methodName = getMethodName(((Invokestatic) op).indexbytes);
            }
            else continue; // check next opcode

            if (out != null) out.println("Found invoke. Method: " + methodName);

            // A null result means the policy has no event clause for this method.
            Vector gu = p.getGUsFor(EventModifier.BEFORE, methodName);
            if (gu == null){ // no relevant event clause for this method
                if (out != null) out.println("    No relevant event clauses found.");
            }
            else { // action updates ghostvar
                if (out != null) out.print("    Relevant event clause found, annotating...");
                /* only a single guarded update with a single update
                 * is supported
                 */
                if (gu.size() != 1 ||
                    ((GuardedUpdate) gu.elementAt(0)).updateBlock.size() != 1){
                    throw new RuntimeException("Prototype error: BCMethodModel");
                }
                // Its label is one above every label in the body, so it never collides with an
                // existing branch target.
                SetInstruction si = new SetInstruction(ghost, gu, maxLabel() + 1);
                // The new instruction takes index i, so the invoke moves to i+1; the
                // post-increment skips past it so the loop does not meet the same invoke again and
                // insert a second SetInstruction.
                body.insertElementAt(si, i++);
                if (out != null) out.println("done");
            }
        }
        // Set after the insertions, so a SetInstruction put before a first invoke is the one that
        // gets the entry annotation. Each of the first and last instructions gets its own deep
        // copy so later updates to one do not change the other.
        ((OpCode) body.elementAt(0)).annotation = ghostEqStatic.deepCopy();
        ((OpCode) body.elementAt(body.size() - 1)).annotation =
            ghostEqStatic.deepCopy();
        if (out != null) out.println("Initial annotations generated.");
    }
    
    private int maxLabel(){
        int maxLabel = 0;
        for (int i = 0; i < body.size(); i++){
            maxLabel = Math.max(((OpCode) body.elementAt(i)).label, maxLabel);
        }
        return maxLabel;
    }
    
    
    
    public String getMethodName(int methodRefIndex){
        // The index must refer to a MethodRef entry; class and name-and-type entries it points to
        // are resolved to their UTF-8 names, giving "Class.method".
        BCConstMethodRef methodRef = (BCConstMethodRef) constPool[methodRefIndex];
        BCConstClass classRef = (BCConstClass) constPool[methodRef.classIndex];
        BCConstUtf8 className = (BCConstUtf8) constPool[classRef.cpIndex];
        
        // NAT contains type, method-name
        BCConstNameAndType natRef =
            (BCConstNameAndType) constPool[methodRef.nameAndTypeIndex];
        BCConstUtf8 methodName = (BCConstUtf8) constPool[natRef.nameIndex];
        return className.infoToString() + "." + methodName.infoToString();
    }
    
    
    public void printAnnotatedCodeBody(){
        for (int i = 0; i < body.size(); i++){
            OpCode op = (OpCode) body.elementAt(i);
            String annotation = "      {" + op.annotation + "}";
            String line = "" + op.label;
            while (line.length() < 4) line += " ";
            line += ": " + op.toString();
            System.out.println(annotation);
            System.out.println(line);
        }
    }
    
    /** stabilizeAnnotations
     *
     *  Parameters:
     *  out: stream used for textual feedback on proof progress
     *  w: texfile to which execution should be logged (in Tex format)
     *  policySpec: text used for the section titles in the tex document
     *  boundVars: expressions passed to the special widening step
     */
    public boolean stabilizeAnnotations(PrintStream out, Writer w,
        String policySpec, Expression[] boundVars)
        throws IOException
    {
        int i = 0;
        WPCalculator calc = new WPCalculator(this);
        // The worklist starts from the predecessors of the last instruction, whose annotation was
        // fixed to (ghost == stat) and is never itself queued from here.
        Vector updateQueue = getPredecessors((OpCode) body.elementAt(body.size() - 1));
        writeAnnotations(i, -1, w, updateQueue, policySpec);
        // Stops when no annotation changed or after MAX_STABILIZATION_ITERATIONS steps, whichever
        // comes first; i counts the steps performed.
        while (!updateQueue.isEmpty() && i++ < MAX_STABILIZATION_ITERATIONS){
            /* algorithm:
             * 1. pop OpCode o from updateQueue
             * 2. calculate wp(o)
             * 3. set the annotation of o to (old annotation && wp(o)),
             *    simplified and widened; if this changed the annotation,
             *    add the predecessors of o to updateQueue
             */
            OpCode o = (OpCode) updateQueue.elementAt(0);
            updateQueue.removeElementAt(0);
            out.println("    Step " + i + ", Updating instruction: " + o);
            // A copy is taken before updating so the comparison below sees the prior annotation
            // even if simplification works on shared structure.
            Expression old_a = o.annotation.deepCopy();
            Expression wp = calc.weakestPrecondition(o);               
            // Conjoining with the old annotation makes each update only strengthen it;
            // specialWidening with boundVars is applied so repeated loop passes can reach a fixed
            // point.
            Expression new_a = new And(o.annotation,wp)
                .simplify().specialWidening(boundVars).simplify();
            o.annotation = new_a;
            // Only a changed annotation requeues predecessors; a predecessor may be queued more
            // than once.
            if (!new_a.equals(old_a)){
                Vector v = getPredecessors(o);
                for (int j = 0; j < v.size(); j++){
                    updateQueue.addElement(v.elementAt(j));
                }
            }
            writeAnnotations(i, o.label, w, updateQueue, policySpec);
        }
        // A nonempty queue here means the iteration limit was hit before a fixed point.
        if (updateQueue.isEmpty()){
            out.println("Algorithm stabilized after " + i + " steps");
            return true;
        }
        else {
            out.println("Algorithm DID NOT STABILIZE!");
            return false;
        }
    }
    
    public OpCode getOpCodeAt(int label){
        for (int i = 0; i < body.size(); i++){
            OpCode op = (OpCode) body.elementAt(i);
            if (op.label == label) return op;
        }
        // A missing label ends the whole process with status -1; the null return is never reached.
        System.err.println("No opcode found at label " + label);
        System.exit(-1);
        return null;
    }
    
    /* An instruction's predecessors are:
     * - every branching instruction that branches to it
     * - the instruction directly before it, unless that one is an
     *   unconditional branch.
     */
    private Vector getPredecessors(OpCode o){
        Vector v = new Vector();
        for (int i = 0; i < body.size(); i++){
            OpCode pre = (OpCode) body.elementAt(i);
            // check if branching instruction
            if (pre instanceof BranchingOpCode){
                BranchingOpCode bpre = (BranchingOpCode) pre;
                // A branch to o is a predecessor whether or not it is conditional.
                if (bpre.getBranchTarget() == o.label)
                    v.addElement(pre);
                // An unconditional branch never falls through, so it is not a predecessor of the
                // next instruction.
                if (!bpre.isConditional()) continue;
            }
            // indexOf finds the first matching element by equals, so this relies on each OpCode
            // occurring once in the body.
            if (body.indexOf(pre) < body.size() - 1 &&
               body.elementAt(body.indexOf(pre) + 1) == o)
                v.addElement(pre); 
        }
        return v;
    }
    
    
    private void writeAnnotations(int step, int label, Writer w,
    Vector updateQueue, String policySpec) throws IOException {
        
        // Angle brackets in the policy text are replaced for LaTeX output; the same is done to the
        // instruction text's underscores below.
        policySpec = MIDPutil.replaceAll(policySpec, "<", "\\textless ");
        policySpec = MIDPutil.replaceAll(policySpec, ">", "\\textgreater ");
        
        w.write("\n\n\\section*{" + policySpec +
            ": Step " + step + "}\n\n");
        w.write("current update queue: " + getLabels(updateQueue)
            + "\\\\\n");
        w.write("\\begin{tabular}{ll}");
        
        for (int i = 0; i < body.size(); i++){
            OpCode o = (OpCode) body.elementAt(i);
            w.write("annotation: & $" + texify(o.annotation.toString())
                + "$ \\\\\n");
            
            // The instruction just updated in this step is marked with an asterisk; step 0 passes
            // -1 so nothing is marked.
            String line = "" + o.label + (label == o.label ? "*" : "");

            String instr = MIDPutil.replaceAll(o.toString(), "_", "\\textunderscore ");
            line += ": & {\\tt " + instr + "} \\\\ \\hline \n";
            w.write(line);
        }
        w.write("\\end{tabular}\n\\newpage\n");
    }

    
    public static String texify(String str) {
        String ret = str;
        ret = MIDPutil.replaceAll(ret, "->", "\\rightarrow ");
        // The pattern is the two characters "/\", matching the conjunction as printed by the
        // expressions.
        ret = MIDPutil.replaceAll(ret, "/\\\\", "\\wedge ");
        ret = MIDPutil.replaceAll(ret, "<=", "\\leq ");
        // Runs after "<=" and ">=" are replaced, so only standalone negation signs remain to
        // convert here.
        ret = MIDPutil.replaceAll(ret, "!", "\\neg ");
        ret = MIDPutil.replaceAll(ret, ">=", "\\geq ");
        if (ret.equals("true")) ret = "{\\bf true}";
        // Long annotations are cut at the last space before index 500; a string with no space
        // there makes lastIndexOf return -1 and substring throw.
        if (ret.length() > 500){
            ret = ret.substring(0, ret.lastIndexOf(' ', 500));
            ret = ret + "..........";
        }
        return ret;
    }
    
    private Vector getLabels(Vector v){
        Vector ret = new Vector();
        for (int i = 0; i < v.size(); i++){
            int label = ((OpCode) v.elementAt(i)).label;
            ret.addElement(new Integer(label));
        }
        return ret;
    }
}
