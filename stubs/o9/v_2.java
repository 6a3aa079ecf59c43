// Stand-in for the crash reporter's process details builder (obfuscated name): build() builds.
package o9;

import s8.t0_2;

public class v_2 {
    public String processName;
    public Boolean isDefaultProcess;
    public Integer pid;
    public Integer importance;

    public v_2(int id) {
    }

    public t0_2 build() {
        return new t0_2(processName, pid, importance, isDefaultProcess);
    }
}
