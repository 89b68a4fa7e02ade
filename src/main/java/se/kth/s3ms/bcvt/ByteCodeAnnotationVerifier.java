/*
 * A MIDlet that lists demo programs, and for the worm demo loads a policy, two compiled classes
 * and their annotation strings from Data. It then checks those annotations by weakest-precondition
 * calculation and shows a per-method summary. Screens advance through commandAction, which
 * dispatches on command labels. showLoadWormDemo fills the policy, class and annotation fields.
 * Its "Verify Now" command is added only after loading, so showVerifyWormDemo, which reads those
 * fields, can only be reached once they are set.
 */
package se.kth.s3ms.bcvt;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

import se.kth.s3ms.bytecode.AnnotationUtils;
import se.kth.s3ms.bytecode.BCClass;
import se.kth.s3ms.bytecode.BCMethod;
import se.kth.s3ms.bytecode.BCMethodModel;
import se.kth.s3ms.bytecode.WPCalculator;
import se.kth.s3ms.bytecode.opcodes.OpCode;
import se.kth.s3ms.parsing.PrefixExpReader;
import se.kth.s3ms.syntaxtree.Expression;
import se.kth.s3ms.syntaxtree.GhostVar;
import se.kth.s3ms.syntaxtree.Policy;
import se.kth.s3ms.syntaxtree.StaticVar;

public class ByteCodeAnnotationVerifier extends MIDlet implements CommandListener {
	private Display display;
	private Form main;
	
	/**
	 * Set by showLoadWormDemo and passed to verifyAnnotations; it supplies the ghost state
	 * variable and the initial annotations.
	 */
	private Policy policy;
	
	private BCClass wormScoreClass;
	private BCClass scoreSenderClass;
	
	/**
	 * Each array holds, per method, a header "ANNOTATIONS FOR <name>" followed by one
	 * prefix-expression string per opcode in the method model's body.
	 */
	private String[] scoreSenderAnnotations;
	private String[] wormScoreAnnotations;
	
	// choose which program to load
	private String[] programChoices = {"Program A", "Program B", "Worm Demo", "Program C"};
	/**
	 * Built from programChoices, so its selected index indexes that array directly.
	 */
	private List selectProgList;
	
	/**
	 * On any parse exception it prints the stack trace and returns null.
	 */
	private Policy readPolicy() {
		try {
			return Policy.readPolicy(new ByteArrayInputStream(Data.policyData));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * On an IOException it prints the stack trace and returns null.
	 */
	private BCClass readClass(byte[] data) {
		try {
			return new BCClass(new DataInputStream(new ByteArrayInputStream(data)));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public void startApp() {
		display = Display.getDisplay(this);
		showChooseProgramMenu();
	}

	/**
	 * The form is shown before loading starts, and each item's text gets " - Loaded" appended as
	 * its step completes.
	 */
	private void showLoadWormDemo() {
		Form load = new Form("Loading");
		load.append(new StringItem("LOADING CLASSES AND ANNOTATIONS:", null, Item.PLAIN));
		StringItem policyItem = new StringItem("Policy:", "WormPolicy.txt", Item.PLAIN);
		load.append(policyItem);
		StringItem wormClass = new StringItem("Class:", "WormScore.class", Item.PLAIN);
		load.append(wormClass);
		StringItem wormAnn = new StringItem("Annotations:", "WormScore.anno", Item.PLAIN);
		load.append(wormAnn);
		StringItem senderClass = new StringItem("Class:", "ScoreSender.class", Item.PLAIN);
		load.append(senderClass);
		StringItem senderAnn = new StringItem("Annotations:", "ScoreSender.anno", Item.PLAIN);
		load.append(senderAnn);
		display.setCurrent(load);
		
		policy = readPolicy();
		policyItem.setText(policyItem.getText() + " - Loaded");
		wormScoreClass = readClass(Data.wormScoreClassData);
		wormClass.setText(wormClass.getText() + " - Loaded");
		wormScoreAnnotations = Data.wormScoreAssertions;
		wormAnn.setText(wormAnn.getText() + " - Loaded");
		scoreSenderClass = readClass(Data.scoreSenderClassData);
		senderClass.setText(senderClass.getText() + " - Loaded");
		scoreSenderAnnotations = Data.scoreSenderAssertions;
		senderAnn.setText(senderAnn.getText() + " - Loaded");
		load.addCommand(new Command("Verify Now", Command.OK, 1));
		load.setCommandListener(this);
	}
	
	/**
	 * Both classes are checked against the static field SecState.haveRead. If verifyAnnotations
	 * throws an IOException, the remaining flags stay false and those classes show FAILED.
	 */
	private void showVerifyWormDemo() {
		Form summary = new Form("Verify");
		display.setCurrent(summary);
		summary.append(new StringItem("VERIFICATION SUMMARY", "", Item.PLAIN));
		
		// Matched by AnnotationUtils against "<class name>.<field name>" built from a field
		// reference in the class's constant pool.
		String target = "SecState.haveRead";
		boolean wormScoreOk = false;
		boolean scoreSenderOk = false;
		try {
			wormScoreOk = verifyAnnotations(policy, wormScoreClass, target, wormScoreAnnotations);
			scoreSenderOk = verifyAnnotations(policy, scoreSenderClass, target, scoreSenderAnnotations);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// WormScore class
		summary.append(new StringItem("WormScore", null, Item.PLAIN));
		// A class's methods show OK only when the whole class verified.
		for (int i = 0; i < wormScoreClass.methods.length; i++) {
			BCMethod method = wormScoreClass.methods[i];
			String methodName = wormScoreClass.constPool[method.nameIndex].infoToString();
			summary.append(new StringItem("   " + methodName + ":", wormScoreOk ? "OK" : "FAILED", Item.PLAIN));
		}
		
		// ScoreSender class
		summary.append(new StringItem("ScoreSender", null, Item.PLAIN));
		for (int i = 0; i < scoreSenderClass.methods.length; i++) {
			BCMethod method = scoreSenderClass.methods[i];
			String methodName = scoreSenderClass.constPool[method.nameIndex].infoToString();
			summary.append(new StringItem("   " + methodName + ":", scoreSenderOk ? "OK" : "FAILED", Item.PLAIN));
		}
		
		summary.addCommand(new Command("Quit", Command.EXIT, 1));
		summary.setCommandListener(this);
	}
	
	
	/**
	 * The select command's label "Select program" must match the string commandAction compares
	 * against.
	 */
	private void showChooseProgramMenu() {
		selectProgList = new List("Choose program", List.IMPLICIT, programChoices, null);
		selectProgList.setSelectCommand(new Command("Select program", Command.ITEM, 1));
		selectProgList.setCommandListener(this);
		display.setCurrent(selectProgList);
	}
	
	public void pauseApp() {
		
	}
	
	public void destroyApp(boolean forced) {
		
	}
	
	/**
	 * Commands are told apart only by label, so renaming a command where it is created also needs
	 * the matching string changed here.
	 */
	public void commandAction(Command c, Displayable d) {
		// choose program command
		if (c.getLabel().equals("Select program")) {
			String chosen = programChoices[selectProgList.getSelectedIndex()];
			if (chosen.equals("Worm Demo")) {
				showLoadWormDemo();
			}
			else {
				// Any choice other than "Worm Demo" only shows an error alert.
				Alert info = new Alert("Not implemented");
				info.setType(AlertType.ERROR);
				info.setString("Not implemented");
				display.setCurrent(info);
			}
		}
		
		// verify file command
		else if (c.getLabel().equals("Verify Now")) {
			showVerifyWormDemo();
		}
		
		// quit command
		else if (c.getLabel().equals("Quit")) {
			notifyDestroyed();
		}
	}

	/**
	 * For each method, builds a BCMethodModel from its opcodes and generates initial annotations.
	 * It then overwrites each body opcode's annotation with the parsed string that follows the
	 * method's header. Every inner opcode's weakest precondition is simplified, widened over the
	 * ghost and static variables, and compared with the fed annotation. Returns true only if every
	 * comparison in every method matched. Example: for {"ANNOTATIONS FOR <init>", a0, a1, a2, ...}
	 * and a three-opcode body, k ends just past a2. A missing header runs k off the array end and
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public boolean verifyAnnotations(Policy policy, BCClass bcClass, String target, String[] annotations) throws IOException {
		GhostVar ghostStateVar = policy.getGhostStateVar();
		StaticVar staticVar = AnnotationUtils.getStaticVar(bcClass.constPool, target);
		boolean verified = true;
		// position in annotations; the headers are met in method order, so each overload finds its
		// own header, not the first one with its name
		int k = 0;
		
		// check all methods in class
		for (int i = 0; i < bcClass.methods.length; i++) {
			BCMethod method = bcClass.methods[i];
			String methodName = bcClass.constPool[method.nameIndex].infoToString();
			
			// set up method model
			Vector codeVector = new Vector();
			// Copies the opcodes into a fresh Vector, so the model gets its own list rather than
			// the code attribute's.
			for (int j = 0; j < method.getCodeAttribute().opCodes.size(); j++) {
				codeVector.addElement(method.getCodeAttribute().opCodes.elementAt(j));
			}
			BCMethodModel methodModel = new BCMethodModel(codeVector, bcClass.constPool);
			
			// generate initial annotations for method model
			methodModel.generateInitialAnnotations(null, policy, ghostStateVar, staticVar);
			
			// find annotations for this method
			while (!annotations[k++].equals("ANNOTATIONS FOR " + methodName));
			for (int l = 0; l < methodModel.body.size(); l++) {
				OpCode op = (OpCode)methodModel.body.elementAt(l);
				op.annotation = new PrefixExpReader(annotations[k++]).getExpression();
			}
			
			WPCalculator calc = new WPCalculator(methodModel);
			
			// verify all annotations for method model
			for (int m = 1; m < methodModel.body.size() - 1; m++) {
				OpCode op = (OpCode)methodModel.body.elementAt(m);
				// copy the fed annotation before computing the weakest precondition
				Expression expected = op.annotation.deepCopy();
				Expression annotation = calc.weakestPrecondition(op);
				// Simplifies, then widens with the ghost state variable and the target static
				// variable, then simplifies again before comparing.
				annotation = annotation.simplify().specialWidening(new Expression[] { ghostStateVar, staticVar });
				annotation = annotation.simplify();
				
				if (!annotation.equals(expected)) {
					verified = false;
					// Leaves only this method's loop. The outer loop still runs the remaining
					// methods, which keeps k aligned with their headers, and the result stays
					// false.
					break;
				}
			}
		}
		
		return verified;
	}

}
