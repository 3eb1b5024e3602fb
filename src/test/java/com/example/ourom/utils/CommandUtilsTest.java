package com.example.ourom.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The shell runner that the start's file copies and the system repair use, on this machine's sh. */
public class CommandUtilsTest {

    @Test(timeout = 60_000)
    public void outputBeyondAPipeBufferEndsTheCall() {
        String chatty = "i=0; while [ $i -lt 20000 ]; do echo out$i; echo err$i >&2; i=$((i+1)); done";
        CommandUtils.CommandResult kept = CommandUtils.execCommand(new String[]{chatty}, false, true);
        assertEquals(0, kept.result);
        assertEquals(20000, kept.successResult.size());
        assertEquals("err19999", kept.errorResult.get(19999));

        CommandUtils.CommandResult dropped = CommandUtils.execCommand(new String[]{chatty}, false, false);
        assertEquals(0, dropped.result);
        assertTrue(dropped.successResult.isEmpty());
    }
}
