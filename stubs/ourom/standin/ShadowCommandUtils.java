/*
 * Stand-in for the shell that utils/CommandUtils starts (Runtime.exec of "su" or "sh", the phone's own
 * shell), as a Robolectric shadow registered in robolectric.properties: the commands go to the phone
 * stand-in (Phone.run), so none of them runs on this machine. The result carries the phone's exit code
 * and, when asked for, its output lines; the phone prints nothing on stderr.
 */
package ourom.standin;

import com.example.ourom.utils.CommandUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(CommandUtils.class)
public class ShadowCommandUtils {

    @Implementation
    protected static CommandUtils.CommandResult execCommand(String[] commands, boolean isRooted, boolean isNeedResultMsg) {
        CommandUtils.CommandResult commandResult = new CommandUtils.CommandResult(-1, new ArrayList<>(), new ArrayList<>());
        if (commands == null || commands.length == 0) {
            return commandResult;
        }
        List<String> lines = new ArrayList<>();
        for (String command : commands) {
            if (command != null) {
                lines.add(command);
            }
        }
        Phone.Answer answer = Phone.run(lines);
        commandResult.result = answer.code;
        if (isNeedResultMsg) {
            commandResult.successResult = new ArrayList<>(answer.out);
        }
        return commandResult;
    }
}
