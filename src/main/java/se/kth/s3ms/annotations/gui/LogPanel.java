/*
 * Shows appended log lines in a scrollable text area, with buttons beneath it to clear the log or
 * save it to a file the user picks. All logged text builds up in a buffer that is copied in full
 * into the text area.
 */
package se.kth.s3ms.annotations.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class LogPanel extends JPanel {

    JTextArea logArea = new JTextArea();
    StringBuffer buf = new StringBuffer();
    JScrollPane sp = new JScrollPane(logArea);

    public LogPanel() {
	super(new BorderLayout());
	add(sp, BorderLayout.CENTER);
	JPanel p = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	p.add(new JButton(new AbstractAction("Clear log") {
	    public void actionPerformed(ActionEvent e) {
		logArea.setText("");
		// The buffer must be emptied too, or the next log call would bring back the cleared text.
		buf.setLength(0);
	    }
	}), BorderLayout.SOUTH);
	p.add(new JButton(new AbstractAction("Save log") {
	    public void actionPerformed(ActionEvent e) {
		JFileChooser jfc = new JFileChooser();
		if (jfc.showSaveDialog(LogPanel.this) == JFileChooser.APPROVE_OPTION) {
		    try {
			FileWriter w = new FileWriter(jfc.getSelectedFile());
			w.write(logArea.getText());
			w.close();
		    } catch (IOException ex) {
			// A failed save is reported as a line in this same log.
			log(ex);
		    }
		}
	    }
	}));
	add(p, BorderLayout.SOUTH);
    }

    public void log(Object line) {
	buf.append(line+"\n");
	// The whole text is replaced on every call, not just the new line.
	logArea.setText(buf.toString());
    }
}
