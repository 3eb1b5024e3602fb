/*
 * Shows the overview page and waits for the first GPU reading. It then checks the values built
 * from Phone's answers: per-core CPU frequencies, the governor, the peak frequencies, SELinux
 * state and zram. Finally it changes two answers and waits for a later refresh to show them, which
 * proves the page keeps polling.
 */
package com.example.ourom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.ourom.AppFlow;
import com.example.ourom.R;
import com.example.ourom.activity.MainActivity;
import com.example.ourom.utils.NativeMethodUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ourom.standin.Phone;

/** The overview page: the device's CPU, GPU, SELinux and memory, read each second. */
@RunWith(RobolectricTestRunner.class)
public class PreviewFragmentTest {

    @Test
    public void theOverviewShowsThePhonesValuesAndFollowsThem() {
        MainActivity main = AppFlow.launchAccepted();
        AppFlow.waitUntil(() -> main.binding.layoutEmptyPage.getRoot().getVisibility() == View.GONE);
        AppFlow.click(main.binding.llPreview);
        // Index 2 of fragmentList is the overview page.
        PreviewFragment page = (PreviewFragment) main.fragmentList.get(2);
        // The GPU text showing its value is taken as the first reading having reached the views.
        AppFlow.waitUntil(() -> "231MHz".equals(page.binding.tvGpuFrequency2.getText().toString()));

        // Eight entries, one per core, with cores 3 to 6 sharing one frequency.
        assertEquals(Arrays.asList("1228MHz", "1228MHz", "1228MHz", "1612MHz", "1612MHz", "1612MHz", "1612MHz", "998MHz"), page.cpuFrequencyList);
        assertEquals("walt", page.binding.tvCpu0Frequency2.getText().toString());
        assertEquals("2016MHz", page.binding.tvCpu0PeakFrequency2.getText().toString());
        assertEquals("2803MHz", page.binding.tvCpu4PeakFrequency2.getText().toString());
        assertEquals("3187MHz", page.binding.tvCpu7PeakFrequency2.getText().toString());
        assertEquals("selinux：Enforcing", page.binding.tvSelinux.getText().toString());
        assertEquals(page.getString(R.string.zram_memory) + "8.0GB", page.binding.tvZramMemory.getText().toString());
        assertEquals(page.getString(R.string.zram_memory_siyou) + "12.5%", page.binding.tvZramMemorySiyou.getText().toString());
        assertTrue(Phone.commands().contains(NativeMethodUtils.getCpufreq()));

        // The next second's reading shows the phone's new state.
        Phone.answer("<getGpuFreq>", "680000000");
        Phone.answer("<getenforceStr>", "Permissive");
        AppFlow.waitUntil(() -> "680MHz".equals(page.binding.tvGpuFrequency2.getText().toString()));
        AppFlow.waitUntil(() -> "selinux：Permissive".equals(page.binding.tvSelinux.getText().toString()));
    }
}
