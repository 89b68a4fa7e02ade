/*
 * A Swing window that takes a small Java ME program through a chain of build steps, one tab per
 * step: copy the sources into a working directory, compile them against the WTK API jars, run an
 * external inliner, patch the SecState class file header, preverify, generate annotations, package
 * a JAR and JAD, and start the emulator. Each tab's default input is the folder the previous tab
 * writes under wd, so the tabs are meant to run from top to bottom. External tools are started
 * through executeAndLog, which feeds their output into the log panel, and files move between
 * folders through getRelativeFiles and copy. The settings fields are shared by all tabs and read
 * only when a button is clicked, so edits apply to every later step.
 */
package se.kth.s3ms.annotations.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import se.kth.s3ms.annotations.AnnotationGenerator;

public class Gui extends JFrame {

    /**
     * Relative path, so it resolves against the process's current directory; every target folder
     * the tabs show or write is built from it.
     */
    File wd = new File("wizard_workdir");
    /**
     * Assigned in the constructor only after createControlPanel returns, so the tab builders must
     * not log; only the button handlers, which run later, use it.
     */
    LogPanel log;
    String defaultSourceRoot = "/home/user/work/kth/s3ms/wtk2.5.1/apps/S3MSTest1/src";
    JTextField sourceRootField = new JTextField(defaultSourceRoot, 40);
    /**
     * Holds a placeholder until "Load files" swaps its model; the compile tab passes the selected
     * entry, a path relative to wd/javafiles, to javac.
     */
    JList javaFileList = new JList(new String[]{"No files loaded!"});
    /**
     * The tool names javac, java and jar are appended to this directory with '/'.
     */
    JTextField javacBinDir = new JTextField("/usr/lib/jvm/java-1.5.0-sun/bin");
    /**
     * Supplies the API jars under lib, the jars gathered by getMeClassPath, and the preverify and
     * emulator programs under bin.
     */
    JTextField wtkRootDir = new JTextField("/home/user/work/kth/s3ms/wtk2.5.1");
    /**
     * The inliner runs with this as its working directory; its inlined and classfiles subfolders
     * are emptied before each run.
     */
    JTextField inlinerRootDir = new JTextField("/home/user/work/kth/s3ms/inliner");

    /**
     * Builds the frame, then prepares wd: existing content is deleted because copy never
     * overwrites a target, so files left from an earlier session would otherwise be kept instead
     * of fresh copies.
     */
    Gui() {
	super("Byte Code Verification Tool - Producer side");
	setJMenuBar(createMenuBar());
	JPanel ctrl = createControlPanel();
	log = new LogPanel();
	ctrl.setBorder(BorderFactory.createTitledBorder("Control Panel"));
	log.setBorder(BorderFactory.createTitledBorder("Log"));
	JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, ctrl, log);
	add(split);
	setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	setSize(800, 800);
	setVisible(true);
	// A proportional divider location only takes effect once the split pane has a size, hence
	// after setSize and setVisible.
	split.setDividerLocation(0.5);

	if (wd.exists()) {
	    log.log("Clearing content of working dir: " + wd);
	    // Only the content goes; the folder itself stays.
	    deleteDirectoryContent(wd);
	} else {
	    log.log("Creating working dir: " + wd);
	    wd.mkdir();
	}
    }

    /**
     * The File menu has About and Exit; the Help menu is added with no items.
     */
    private JMenuBar createMenuBar() {
	JMenu m = new JMenu("File");
	m.add(new JMenuItem(new AbstractAction("About") {

	    @Override
	    public void actionPerformed(ActionEvent e) {
		JOptionPane.showMessageDialog(null,
				"S3MS Java Bytecode Verification Tool - Producer side\n"
				+ "Written by Example Author (author@mail.example)",
				"About S3MS Bytecode Verification Tool",
				JOptionPane.INFORMATION_MESSAGE);
	    }
	}));
	m.add(new JMenuItem(new AbstractAction("Exit") {

	    @Override
	    public void actionPerformed(ActionEvent e) {
		System.exit(0);
	    }
	}));
	JMenuBar mb = new JMenuBar();
	mb.add(m);
	mb.add(new JMenu("Help"));
	return mb;
    }

    /**
     * Tabs are added in pipeline order, and each builder returns its own panel.
     */
    private JPanel createControlPanel() {
	JPanel p = new JPanel(new BorderLayout());
	JTabbedPane tabs = new JTabbedPane(JTabbedPane.LEFT);
	tabs.addTab("Edit settings", createEditSettingsTab());
	tabs.addTab("Load source files", createLoadSourceFilesTab());
	tabs.addTab("Compile class files", createCompileClassFilesTab());
	tabs.addTab("Inline class files", createInlineClassFilesTab());
	tabs.addTab("Change SecState version", createChangeSecStateVersionTab());
	tabs.addTab("Preverify class files", createPreverifyClassFilesTab());
	tabs.addTab("Generate Annotations", createGenerateAnnotationsTab());
	tabs.addTab("Package into JAD/JAR files", createPackageIntoJadJarFilesTab());
	tabs.addTab("Run program in emulator", createRunEmulatorTab());

	p.add(tabs, BorderLayout.CENTER);

	return p;
    }

    /**
     * Three rows of label, text field and browse button; weightx 1 on the middle column gives the
     * text fields all extra width.
     */
    private Component createEditSettingsTab() {
	JPanel settings = new JPanel(new GridBagLayout());
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.insets = new Insets(6, 6, 6, 6);
	gbc.anchor = GridBagConstraints.CENTER;
	gbc.weighty = 0;
	gbc.gridx = 0;
	gbc.weightx = 0;
	settings.add(new JLabel("Java BIN directory:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	settings.add(javacBinDir, gbc);
	gbc.weightx = 0;
	gbc.gridx = 2;
	settings.add(createBrowseButton(javacBinDir), gbc);
	gbc.gridx = 0;
	gbc.weightx = 0;
	settings.add(new JLabel("WTK root directory:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	settings.add(wtkRootDir, gbc);
	gbc.weightx = 0;
	gbc.gridx = 2;
	settings.add(createBrowseButton(wtkRootDir), gbc);
	gbc.gridx = 0;
	gbc.weightx = 0;
	settings.add(new JLabel("Inliner root directory:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	settings.add(inlinerRootDir, gbc);
	gbc.weightx = 0;
	gbc.gridx = 2;
	settings.add(createBrowseButton(inlinerRootDir), gbc);

	// Placing the grid at NORTH keeps the rows at their preferred height instead of spreading them
	// down the tab.
	JPanel p = new JPanel(new BorderLayout());
	p.add(settings, BorderLayout.NORTH);
	return p;
    }

    private Component createLoadSourceFilesTab() {
	final JPanel p = new JPanel(new GridBagLayout());
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.insets = new Insets(6, 6, 6, 6);
	gbc.anchor = GridBagConstraints.CENTER;
	gbc.weighty = 0;
	gbc.gridx = 0;
	gbc.weightx = 0;
	p.add(new JLabel("Source root directory:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	p.add(sourceRootField, gbc);
	gbc.weightx = 0;
	gbc.gridx = 2;
	p.add(createBrowseButton(sourceRootField), gbc);
	gbc.gridx = 0;
	gbc.weightx = 0;
	p.add(new JLabel("Target directory:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	// The target is shown as a label, not a field, because the handler always copies into
	// wd/javafiles.
	p.add(new JLabel(wd + "/javafiles"), gbc);

	gbc.weightx = 0;
	gbc.gridx = 2;
	gbc.fill = GridBagConstraints.NONE;
	gbc.anchor = GridBagConstraints.SOUTHEAST;
	p.add(new JButton(new AbstractAction("Load files") {

	    @Override
	    public void actionPerformed(ActionEvent e) {
		// Copies every .java file under the source root into wd/javafiles, keeping subfolders:
		// with root/a/b/C.java the path "a/b/C.java" is copied to wd/javafiles/a/b/C.java and
		// listed as "a/b/C.java".
		File srcRoot = new File(sourceRootField.getText());
		if (srcRoot.exists() && srcRoot.isDirectory()) {
		    log.log("COPYING GIVEN JAVA-SOURCE FILES INTO WORKING DIR...");
		    List<String> javaFiles = getRelativeFiles(srcRoot, ".java");
		    for (String javaFile : javaFiles) {
			log.log("    Copying " + javaFile + " to " + wd + "/javafiles");
			copy(srcRoot + "/" + javaFile, wd + "/javafiles/" + javaFile);
		    }
		    log.log("DONE");
		    // The new model reads straight from javaFiles, so the list shows exactly the paths
		    // found in this load.
		    javaFileList.setModel(new AbstractListModel() {

			public Object getElementAt(int index) {
			    return javaFiles.get(index);
			}

			public int getSize() {
			    return javaFiles.size();
			}
		    });
		} else {
		    JOptionPane.showMessageDialog(p, srcRoot + " is not a directory.",
				    "Load error", JOptionPane.ERROR_MESSAGE);
		}
	    }
	}), gbc);

	JPanel wrapper = new JPanel(new BorderLayout());
	wrapper.add(p, BorderLayout.NORTH);
	return wrapper;
    }

    /**
     * javaFileList is placed in this tab, so the selection made here is the one the compile
     * handler reads.
     */
    private Component createCompileClassFilesTab() {
	javaFileList.setBorder(BorderFactory.createEtchedBorder());
	JPanel p = new JPanel(new GridBagLayout());
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.insets = new Insets(6, 6, 6, 6);
	gbc.anchor = GridBagConstraints.WEST;
	// The label and the list span all three columns; gridwidth is reset to 1 before the target
	// row.
	gbc.gridwidth = 3;
	gbc.weighty = 0;
	gbc.gridx = 0;
	gbc.weightx = 0;
	p.add(new JLabel("Choose main project file:"), gbc);
	gbc.weightx = 1;
	gbc.weighty = 1;
	gbc.fill = GridBagConstraints.BOTH;
	p.add(javaFileList, gbc);

	gbc.gridwidth = 1;
	gbc.weighty = 0;
	gbc.fill = GridBagConstraints.NONE;
	gbc.anchor = GridBagConstraints.CENTER;
	gbc.gridx = 0;
	gbc.weightx = 0;
	p.add(new JLabel("Target directory:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	gbc.anchor = GridBagConstraints.WEST;
	p.add(new JLabel(wd + "/classfiles"), gbc);

	gbc.anchor = GridBagConstraints.CENTER;
	gbc.weightx = 0;
	gbc.weighty = 0;
	gbc.gridx = 2;
	p.add(new JButton(new AbstractAction("Compile main file") {

	    @Override
	    public void actionPerformed(ActionEvent e) {
		String javac = javacBinDir.getText() + "/javac";
		String cldcapi11 = wtkRootDir.getText() + "/lib/cldcapi11.jar";
		String midpapi21 = wtkRootDir.getText() + "/lib/midpapi21.jar";
		// Relative to javac's working directory wd/javafiles, this resolves to wd/classfiles, the
		// folder created on the next line.
		String targetDir = "../classfiles";
		new File(wd + "/classfiles").mkdir();

		// Without a selection there is no file to pass to javac, so the handler stops after the
		// message.
		if (javaFileList.getSelectedValue() == null) {
		    JOptionPane.showMessageDialog(p, "Choose the main project file first.",
				    "Compile error", JOptionPane.ERROR_MESSAGE);
		    return;
		}
		System.out.println(javaFileList.getSelectedValue().toString());
		// -bootclasspath replaces the platform classes with the two WTK API jars, joined with ':'
		// as on Unix, and -source/-target hold the code to the 1.4 level.
		executeAndLog(new File(wd + "/javafiles"), javac,
			"-target", "1.4", "-source",
			"1.4", "-bootclasspath",
 cldcapi11 + ":" + midpapi21,
			"-d", targetDir, javaFileList.getSelectedValue().toString());
	    }
	}), gbc);

	return p;
    }

    private Component createInlineClassFilesTab() {
	JPanel p = new JPanel(new GridBagLayout());
	final JTextField classRootField = new JTextField(wd + "/classfiles");
	final JTextField policyField =
			new JTextField("/home/user/work/kth/s3ms/wormtest/policy.txt");
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.insets = new Insets(6, 6, 6, 6);
	gbc.anchor = GridBagConstraints.CENTER;
	gbc.weighty = 0;
	gbc.gridx = 0;
	gbc.weightx = 0;
	p.add(new JLabel("Class root directory:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	p.add(classRootField, gbc);
	gbc.weightx = 0;
	gbc.gridx = 2;
	p.add(createBrowseButton(classRootField), gbc);

	gbc.gridx = 0;
	gbc.weightx = 0;
	p.add(new JLabel("Policy file:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	p.add(policyField, gbc);
	gbc.weightx = 0;
	gbc.gridx = 2;
	p.add(createBrowseButton(policyField), gbc);

	gbc.gridx = 0;
	gbc.weightx = 0;
	p.add(new JLabel("Target directory:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	p.add(new JLabel(wd + "/inlinedfiles"), gbc);

	gbc.weightx = 0;
	gbc.gridx = 2;
	gbc.fill = GridBagConstraints.NONE;
	gbc.anchor = GridBagConstraints.SOUTHEAST;
	p.add(new JButton(new AbstractAction("Inline files") {

	    @Override
	    public void actionPerformed(ActionEvent e) {
		// Both inliner folders are emptied first because copy skips existing targets; stale
		// classes would otherwise survive.
		String indir = inlinerRootDir.getText();
		deleteDirectoryContent(new File(indir + "/inlined"));
		deleteDirectoryContent(new File(indir + "/classfiles"));
		copy(policyField.getText(), indir + "/policy.txt");

		// copy all files into inliner
		log.log("COPYING CLASS FILES INTO INLINER WORKING DIR...");
		File srcRoot = new File(classRootField.getText());
		List<String> classFiles = getRelativeFiles(srcRoot, ".class");
		// Every class goes into the inliner's classfiles tree; all but ScoreSender and WormScore
		// also go straight into wd/inlinedfiles, as those two are the ones handed to the inliner
		// and return later in inlined form.
		for (String classFile : classFiles) {
		    log.log("    Copying " + classFile + " to " + indir + "/classfiles");
		    copy(srcRoot + "/" + classFile, indir + "/classfiles/" + classFile);
		    if (classFile.endsWith("ScoreSender.class")
				    || classFile.endsWith("WormScore.class")) {
			continue;
		    }
		    copy(srcRoot + "/" + classFile, wd + "/inlinedfiles/" + classFile);
		}
		log.log("DONE");

		// execute inliner
		String[] cmd = new String[] {
		    javacBinDir.getText() + "/java",
		    "-classpath",
		    getMeClassPath(),
		    "Main",
		    "-verbose",
		    "policy.txt",
		    "classfiles/s3mstest/wormgame/ScoreSender.class",
		    "classfiles/s3mstest/wormgame/WormScore.class",
		};
		// The inliner's output is copied back only when it exits with code 0; on failure
		// wd/inlinedfiles holds just the classes copied above.
		if (executeAndLog(new File(inlinerRootDir.getText()), cmd)) {

		    // copy all inlined files back to working directory
		    log.log("COPYING INLINED FILES BACK INTO WORKING DIR...");
		    File inlRoot = new File(indir + "/inlined/classfiles");
		    // special case for handling SecState: it goes to the root
		    // of the working directory
		    String secState = getRelativeFiles(inlRoot, "SecState.class").get(0);
		    copy(inlRoot + "/" + secState, wd + "/inlinedfiles/SecState.class");
		    new File(inlRoot + "/" + secState).delete();

		    // Because copy never overwrites, a class already placed in wd/inlinedfiles above keeps
		    // that copy.
		    List<String> inlFiles = getRelativeFiles(inlRoot, ".class");
		    for (String inlFile : inlFiles) {
			log.log("    Copying " + inlFile + " to " + wd + "/inlinedfiles");
			copy(inlRoot + "/" + inlFile, wd + "/inlinedfiles/" + inlFile);
		    }
		    log.log("DONE");
		}
	    }
	}), gbc);

	JPanel wrapper = new JPanel(new BorderLayout());
	wrapper.add(p, BorderLayout.NORTH);
	return wrapper;
    }

    private Component createChangeSecStateVersionTab() {
	JPanel p = new JPanel(new GridBagLayout());
	final JTextField secStateField = new JTextField(wd + "/inlinedfiles/SecState.class");
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.insets = new Insets(6, 6, 6, 6);
	gbc.anchor = GridBagConstraints.CENTER;
	gbc.weighty = 0;
	gbc.gridx = 0;
	gbc.weightx = 0;
	p.add(new JLabel("SecState class file:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	p.add(secStateField, gbc);
	gbc.weightx = 0;
	gbc.gridx = 2;
	p.add(createBrowseButton(secStateField), gbc);
	gbc.weightx = 0;
	gbc.gridx = 2;
	gbc.fill = GridBagConstraints.NONE;
	gbc.anchor = GridBagConstraints.SOUTHEAST;

	p.add(new JButton(new AbstractAction("Update version") {

	    @Override
	    public void actionPerformed(ActionEvent e) {
		File f = new File(secStateField.getText());
		// Any existing regular file is accepted; its content is not checked before bytes 4 to 7
		// are rewritten.
		if (f.exists() && !f.isDirectory()) {
		    log.log("CHANGING CLASS VERSION...");
		    // In the class file format bytes 4 to 5 are minor_version and 6 to 7 major_version;
		    // they are read, logged, overwritten with minor 0 and major 0x0030, then read back to
		    // show the result.
		    try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
			raf.seek(4);
			// readShort is signed, so a value of 0xFFFF is logged as "ffffffff" after sign
			// extension.
			String v1 = Integer.toHexString(raf.readShort());
			String v2 = Integer.toHexString(raf.readShort());
			log.log("Current version: " + v1 + " " + v2);
			raf.seek(4);
			raf.writeShort(0x0000);
			raf.writeShort(0x0030);
			raf.seek(4);
			v1 = Integer.toHexString(raf.readShort());
			v2 = Integer.toHexString(raf.readShort());
			log.log("New version: " + v1 + " " + v2);
		    } catch (IOException ex) {
			log.log(ex);
			ex.printStackTrace();
		    }
		    log.log("DONE");
		} else {
		    JOptionPane.showMessageDialog(p, f + " is not a class file.",
				    "Load error", JOptionPane.ERROR_MESSAGE);
		}
	    }
	}), gbc);

	JPanel wrapper = new JPanel(new BorderLayout());
	wrapper.add(p, BorderLayout.NORTH);
	return wrapper;
    }

    private Component createPreverifyClassFilesTab() {
	JPanel p = new JPanel(new GridBagLayout());
	final JTextField classRootField = new JTextField(wd + "/inlinedfiles");
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.insets = new Insets(6, 6, 6, 6);
	gbc.anchor = GridBagConstraints.CENTER;
	gbc.weighty = 0;
	gbc.gridx = 0;
	gbc.weightx = 0;
	p.add(new JLabel("Class file root directory:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	p.add(classRootField, gbc);
	gbc.weightx = 0;
	gbc.gridx = 2;
	p.add(createBrowseButton(classRootField), gbc);

	gbc.gridx = 0;
	gbc.weightx = 0;
	p.add(new JLabel("Target directory:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	p.add(new JLabel(wd + "/preverifiedclasses"), gbc);

	gbc.weightx = 0;
	gbc.gridx = 2;
	gbc.fill = GridBagConstraints.NONE;
	gbc.anchor = GridBagConstraints.SOUTHEAST;
	p.add(new JButton(new AbstractAction("Preverify classes") {

	    @Override
	    public void actionPerformed(ActionEvent e) {
		File classRoot = new File(classRootField.getText());
		if (classRoot.exists() && classRoot.isDirectory()) {
		    log.log("PREVERIFYING CLASS FILES...");
		    List<String> classFiles = getRelativeFiles(classRoot, ".class");
		    for (String classFile : classFiles) {
			// One preverify run per class, started in the class root:
			// "s3mstest/wormgame/WormScore.class" becomes "s3mstest.wormgame.WormScore". The
			// output "../preverifiedclasses" sits beside the class root, so it is
			// wd/preverifiedclasses only for the default root. A failing class shows an error
			// dialog but does not stop the loop.
			executeAndLog(classRoot,
				wtkRootDir.getText() + "/bin/preverify", "-classpath",
				getMeClassPath(), "-d", "../preverifiedclasses",
				classFile.replace(".class", "").replace('/', '.'));
		    }
		    log.log("DONE");
		} else {
		    JOptionPane.showMessageDialog(p, classRoot + " is not a directory.",
				    "Load error", JOptionPane.ERROR_MESSAGE);
		}
	    }
	}), gbc);

	JPanel wrapper = new JPanel(new BorderLayout());
	wrapper.add(p, BorderLayout.NORTH);
	return wrapper;
    }

    private Component createGenerateAnnotationsTab() {
	JPanel p = new JPanel(new GridBagLayout());
	final JTextField classRootField = new JTextField(wd + "/preverifiedclasses");
	final JTextField policyField =
			new JTextField("/home/user/work/kth/s3ms/wormtest/policy.txt");
	final JTextField actualStateField =
			new JTextField("SecState.haveRead");
	// Relative path, resolved against the process's current directory, not against wd.
	final String logFile =
			"output/annotation_output/log.tex";
	// "<class>" is replaced per generator run, giving one annotation file per class in the
	// preverified folder.
	final String annoFile = wd + "/preverifiedclasses/<class>_annotations.txt";
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.insets = new Insets(6, 6, 6, 6);
	gbc.anchor = GridBagConstraints.CENTER;
	gbc.weighty = 0;
	gbc.gridx = 0;
	gbc.weightx = 0;
	p.add(new JLabel("Class root directory:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	p.add(classRootField, gbc);
	gbc.weightx = 0;
	gbc.gridx = 2;
	p.add(createBrowseButton(classRootField), gbc);

	gbc.gridx = 0;
	gbc.weightx = 0;
	p.add(new JLabel("Policy file:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	p.add(policyField, gbc);
	gbc.weightx = 0;
	gbc.gridx = 2;
	p.add(createBrowseButton(policyField), gbc);

	gbc.gridx = 0;
	gbc.weightx = 0;
	p.add(new JLabel("Actual state field:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	p.add(actualStateField, gbc);

	gbc.weightx = 0;
	gbc.gridx = 2;
	p.add(new JButton(new AbstractAction("Gen. annotations") {

	    @Override
	    public void actionPerformed(ActionEvent e) {
		// Runs the generator for WormScore and then ScoreSender with fixed package paths; each run
		// prints into a byte buffer that is logged as one block. An exception from the first run
		// skips the second.
		try {
		    AnnotationGenerator ag =
				    new AnnotationGenerator(logFile, annoFile.replace("<class>", "WormScore"));
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    ag.generateAnnotations(new PrintStream(baos), actualStateField.getText(),
				    classRootField.getText() + "/s3mstest/wormgame/WormScore.class",
				    policyField.getText());
		    // Bytes are decoded with the platform default charset.
		    log.log(new String(baos.toByteArray()));

		    ag = new AnnotationGenerator(logFile, annoFile.replace("<class>", "ScoreSender"));
		    baos = new ByteArrayOutputStream();
		    ag.generateAnnotations(new PrintStream(baos), actualStateField.getText(),
				    classRootField.getText() + "/s3mstest/wormgame/ScoreSender.class",
				    policyField.getText());
		    log.log(new String(baos.toByteArray()));
		} catch (Exception ex) {
		    log.log(ex);
		    ex.printStackTrace();
		}
	    }
	}), gbc);

	gbc.gridx = 0;
	gbc.weightx = 0;
	p.add(new JLabel("Target annotation file:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	p.add(new JLabel(annoFile), gbc);

	gbc.weightx = 0;
	gbc.gridx = 2;
	p.add(new JButton(new AbstractAction("View result") {

	    @Override
	    public void actionPerformed(ActionEvent e) {
		File vwd = new File("output/annotation_output");
		// The argument reaches latex as \nonstopmode\input, so it runs without waiting for input
		// on errors; the viewer starts only when latex exits with 0, and the GUI waits until the
		// viewer is closed because executeAndLog waits for the process.
		boolean texResult = executeAndLog(vwd,
				"/usr/bin/latex", "\\nonstopmode\\input", "annotation_output.tex");
		if (texResult) {
		    executeAndLog(vwd, "/usr/bin/xdvi", "annotation_output.dvi");
		}
	    }
	}), gbc);

	JPanel wrapper = new JPanel(new BorderLayout());
	wrapper.add(p, BorderLayout.NORTH);
	return wrapper;
    }

    private Component createPackageIntoJadJarFilesTab() {
	JPanel p = new JPanel(new GridBagLayout());
	final JTextField rootDirField = new JTextField(wd + "/preverifiedclasses");
	final JTextField midletNameField = new JTextField("WormTest");
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.insets = new Insets(6, 6, 6, 6);
	gbc.anchor = GridBagConstraints.CENTER;
	gbc.weighty = 0;
	gbc.gridx = 0;
	gbc.weightx = 0;
	p.add(new JLabel("Root directory:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	p.add(rootDirField, gbc);
	gbc.weightx = 0;
	gbc.gridx = 2;
	p.add(createBrowseButton(rootDirField), gbc);

	gbc.gridx = 0;
	gbc.weightx = 0;
	p.add(new JLabel("MIDlet name:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	p.add(midletNameField, gbc);

	gbc.weightx = 0;
	gbc.gridx = 2;
	gbc.fill = GridBagConstraints.NONE;
	p.add(new JButton(new AbstractAction("Create package") {

	    @Override
	    public void actionPerformed(ActionEvent e) {
		File rootDir = new File(rootDirField.getText());
		if (rootDir.exists() && rootDir.isDirectory()) {
		    try {
			String midletName = midletNameField.getText();

			log.log("CREATING JAR FILE...");
			// The manifest is written into the root directory and passed to jar through the "m"
			// flag; it is left out of the file list below so it is not packed twice.
			FileWriter mw = new FileWriter(rootDir + "/Manifest.mf");
			mw.write("MIDlet-Name: " + midletName + "\n");
			mw.write("MIDlet-Version: 1.0.0\n");
			mw.write("MIDlet-Vendor: Example Author\n");
			mw.close();

			List<String> cmd = new ArrayList<String>();
			cmd.add(javacBinDir.getText() + "/jar");
			// The flags "f" and "m" take the next two arguments in that order: the JAR name, then
			// the manifest.
			cmd.add("cvfm");
			// Relative to rootDir, so for wd/preverifiedclasses the JAR is wd/WormTest.jar, the
			// path whose size is read below; the two match only when rootDir is a direct child of
			// wd.
			cmd.add("../" + midletName + ".jar");
			cmd.add("Manifest.mf");
			// Only top-level names are listed; jar descends into listed directories itself.
			for (String file : rootDir.list()) {
			    if (!file.equals("Manifest.mf")) {
				cmd.add(file);
			    }
			}
			executeAndLog(rootDir, cmd.toArray(new String[0]));

			// Measured after jar has run, because MIDlet-Jar-Size must state the JAR's byte
			// length.
			long size = new File(wd + "/" + midletName + ".jar").length();
			FileWriter jadW = new FileWriter(wd + "/" + midletName + ".jad");
			// The attribute holds name, icon and main class; the icon is left empty and the main
			// class is fixed.
			jadW.write("MIDlet-1: " + midletName + ", , s3mstest.wormgame.WormMain\n");
			jadW.write("MIDlet-Name: " + midletName + "\n");
			jadW.write("MIDlet-Version: 1.0.0\n");
			jadW.write("MIDlet-Vendor: Example Author\n");
			jadW.write("MIDlet-Jar-URL: " + midletName + ".jar" + "\n");
			jadW.write("MIDlet-Jar-Size: " + size + "\n");
			jadW.write("MicroEdition-Profile: MIDP-2.1\n");
			jadW.write("MicroEdition-Configuration: CLDC-1.1\n");
			jadW.close();
			log.log("DONE");
		    } catch (IOException ex) {
			log.log(ex);
			ex.printStackTrace();
		    }
		} else {
		    JOptionPane.showMessageDialog(p, rootDir + " is not a directory.",
				    "Load error", JOptionPane.ERROR_MESSAGE);
		}
	    }
	}), gbc);

	JPanel wrapper = new JPanel(new BorderLayout());
	wrapper.add(p, BorderLayout.NORTH);
	return wrapper;
    }

    private Component createRunEmulatorTab() {
	JPanel p = new JPanel(new GridBagLayout());
	final JTextField jadFileField = new JTextField(wd + "/WormTest.jad");
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.insets = new Insets(6, 6, 6, 6);
	gbc.anchor = GridBagConstraints.CENTER;
	gbc.weighty = 0;
	gbc.gridx = 0;
	gbc.weightx = 0;
	p.add(new JLabel("JAD file:"), gbc);
	gbc.gridx = 1;
	gbc.weightx = 1;
	p.add(jadFileField, gbc);
	gbc.weightx = 0;
	gbc.gridx = 2;
	p.add(createBrowseButton(jadFileField), gbc);

	gbc.weightx = 0;
	gbc.gridx = 2;
	gbc.fill = GridBagConstraints.NONE;
	gbc.anchor = GridBagConstraints.SOUTHEAST;
	p.add(new JButton(new AbstractAction("Run emulator") {

	    @Override
	    public void actionPerformed(ActionEvent e) {
		File f = new File(jadFileField.getText());
		if (f.exists() && !f.isDirectory()) {
		    // The absolute path is needed because the emulator runs in wd: the default
		    // "wizard_workdir/WormTest.jad" would otherwise resolve to
		    // wd/wizard_workdir/WormTest.jad.
		    executeAndLog(wd, wtkRootDir.getText() + "/bin/emulator", "-Xdescriptor", f.getAbsolutePath());
		} else {
		    JOptionPane.showMessageDialog(p, f + " is not a JAD file.",
				    "Load error", JOptionPane.ERROR_MESSAGE);
		}
	    }
	}), gbc);

	JPanel wrapper = new JPanel(new BorderLayout());
	wrapper.add(p, BorderLayout.NORTH);
	return wrapper;
    }

    public static void main(String... args) {
	new Gui();
    }

    /**
     * Returns the paths of files under root whose names end with suffix, relative to root and
     * joined with '/': x/y/A.java and B.java give "x/y/A.java" and "B.java", in the order
     * listFiles returns them. A missing root gives an empty list. The match is on the name's end,
     * so "SecState.class" also matches "XSecState.class".
     */
    private List<String> getRelativeFiles(File root, String suffix) {
	List<String> result = new ArrayList<String>();
	if (!root.exists()) {
	    return result;
	}
	for (File f : root.listFiles()) {
	    if (f.isDirectory()) {
		for (String fn : getRelativeFiles(f, suffix)) {
		    result.add(f.getName() + "/" + fn);
		}
	    } else if (f.getName().endsWith(suffix)) {
		result.add(f.getName());
	    }
	}
	return result;
    }

    /**
     * Byte-for-byte copy that creates missing parent folders. A missing source or an existing
     * target is only logged and skipped, and I/O errors are logged rather than thrown, so callers
     * carry on.
     */
    private void copy(String src, String dst) {
	if (!new File(src).exists()) {
	    log.log("File " + src + " does not exist!");
	    return;
	}
	if (new File(dst).exists()) {
	    log.log("Target file " + dst + " already exists!");
	    return;
	}
	try {
	    File dir = new File(dst).getParentFile();
	    if (!dir.exists()) {
		dir.mkdirs();
	    }

	    InputStream in = new FileInputStream(src);
	    OutputStream out = new FileOutputStream(dst);
	    byte[] buf = new byte[1024];
	    int len;
	    while ((len = in.read(buf)) > 0) {
		out.write(buf, 0, len);
	    }
	    in.close();
	    out.close();
	} catch (Exception e) {
	    log.log(e);
	    e.printStackTrace();
	}
    }

    /**
     * Deletes children first because File.delete removes a directory only when it is empty; the
     * results of delete are not checked.
     */
    private void deleteDirectoryContent(File path) {
	// A missing directory has no content; listFiles would give null.
	if (!path.exists()) {
	    return;
	}
	for (File f : path.listFiles()) {
	    if (f.isDirectory()) {
		deleteDirectoryContent(f);
		f.delete();
	    } else {
		f.delete();
	    }
	}
    }

    /**
     * The dialog's return code is not examined; the caller treats a null result as no choice.
     */
    private File chooseDirectory(String wdir) {
	JFileChooser jfc = new JFileChooser(wdir);
	// Files and directories can both be chosen, as the fields take either; the chooser opens in
	// the folder given by the field's current text, or in the folder of the file it names.
	jfc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
	jfc.showOpenDialog(this);
	return jfc.getSelectedFile();
    }

    /**
     * Writes the chosen path into the field; a null choice leaves the field as it was.
     */
    private JButton createBrowseButton(final JTextField tf) {
	return new JButton(new AbstractAction("browse") {

	    @Override
	    public void actionPerformed(ActionEvent e) {
		File f = chooseDirectory(tf.getText());
		if (f == null) {
		    return;
		}
		tf.setText(f.toString());
	    }
	});
    }

    /**
     * Runs a program in execWd and returns true only when it exits with 0; any exception, such as
     * a missing program, is logged and gives false. A failing exit also shows an error dialog.
     */
    private boolean executeAndLog(File execWd, String... cmd) {
	// Display text only: "[javac, -d, x]" becomes "javac -d x". The process gets the array itself,
	// so an argument containing spaces stays one argument.
	String cmdLine = Arrays.toString(cmd).replace("[", "").replace("]", "").replace(", ", " ");
	log.log("EXECUTING: " + cmdLine);
	log.log("EXECUTION WD: " + execWd);
	try {
	    // A null environment makes the child inherit this process's environment.
	    Process p =
			    Runtime.getRuntime().exec(cmd, null, execWd);
	    // Both pipes are read while the process runs, stderr by its own thread, so a tool that
	    // writes much output never blocks on a full pipe. stderr is shown only when the exit code
	    // is non-zero.
	    BufferedReader input =
			    new BufferedReader(new InputStreamReader(p.getInputStream()));
	    final BufferedReader error =
			    new BufferedReader(new InputStreamReader(p.getErrorStream()));
	    final List<String> errorLines = new ArrayList<String>();
	    Thread errorReader = new Thread() {

		@Override
		public void run() {
		    try {
			String line;
			while ((line = error.readLine()) != null) {
			    errorLines.add(line);
			}
		    } catch (IOException e) {
			e.printStackTrace();
		    }
		}
	    };
	    errorReader.start();
	    String line;
	    while ((line = input.readLine()) != null) {
		log.log(line);
	    }
	    p.waitFor();
	    // Joining before errorLines is read ensures the list holds every stderr line.
	    errorReader.join();
	    if (p.exitValue() != 0) {
		log.log("COMMAND ERROR:");
		for (String errorLine : errorLines) {
		    log.log(errorLine);
		}
		JOptionPane.showMessageDialog(this, "Command failed. Command:\n" + cmdLine,
				"Command error", JOptionPane.ERROR_MESSAGE);
		return false;
	    }
	    log.log("EXECUTION SUCCESSFULL.");
	    return true;
	} catch (Exception e) {
	    e.printStackTrace();
	    log.log(e.toString());
	    return false;
	}
    }

    /**
     * Builds "." followed by each .jar directly in the WTK lib folder, sorted by name and joined
     * with ':'. With cldcapi11.jar, midpapi21.jar and ext/x.jar it gives
     * ".:<lib>/cldcapi11.jar:<lib>/midpapi21.jar". A missing lib folder leaves just ".", which
     * resolves against the launched tool's working directory.
     */
    private String getMeClassPath() {
	String libDir = wtkRootDir.getText() + "/lib";
	String cp = ".";
	List<String> libs = getRelativeFiles(new File(libDir), ".jar");
	Collections.sort(libs);
	for (String lib : libs) {
	    // Paths containing '/' come from subfolders and are skipped.
	    if (!lib.contains("/")) {
		cp += ":" + libDir + "/" + lib;
	    }
	}
	return cp;
    }

}
