/*
 * Implements ProcessOfferingsType by holding the runnable process array as given. The array is
 * stored by reference and is null until it is set.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

public class ProcessOfferings implements ProcessOfferingsType {
    private ProcessDeclarationRunnable[] processes = null;

    public ProcessOfferings() {
    }

    public ProcessOfferings(ProcessDeclarationRunnable[] processes) {
        setProcesses(processes);
    }

    public ProcessDeclarationRunnable[] getProcesses() {
        return processes;
    }

    public void setProcesses(ProcessDeclarationRunnable[] processes) {
        this.processes = processes;
    }
}
