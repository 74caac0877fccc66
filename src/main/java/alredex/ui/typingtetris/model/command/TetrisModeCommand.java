/*
 * Single-action command; the bomb implementations each trim the model's stacked lines.
 */
package alredex.ui.typingtetris.model.command;

public interface TetrisModeCommand {
public void execute();
}
