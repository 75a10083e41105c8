/*
 * Inspects library elements in the processes category and records concerns on the given
 * LibraryItem. analyzeElement routes each element by its numeric type to an org chart, calendar,
 * process diagram or participant check, and types it does not test add nothing. The process
 * diagram path loads the diagram and walks its pools, lanes and flow objects. Each activity
 * implementation goes to a handler for its kind, which checks priority and calendar usage and
 * gathers its script-like text for addScriptWarnings. Every priority check goes through the single
 * PriorityHelper held in a field.
 */
package com.alvilin.uat.server.analyzers;

import com.alvilin.bpd.component.flowcomponent.activity.model.BPDActivityImpl;
import com.alvilin.bpd.component.flowcomponent.activity.model.BPDActivityImplementation;
import com.alvilin.bpd.component.flowcomponent.activity.model.scriptactivity.BPDScriptActivityImpl;
import com.alvilin.bpd.component.flowcomponent.activity.model.subbpdactivity.BPDSubBpdActivityImpl;
import com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDExternalTaskActivityImpl;
import com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDInfoPathFormTaskActivityImpl;
import com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDInjectionActivityImpl;
import com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDSharePoint2007CollaborationTaskActivityImpl;
import com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDTaskActivity;
import com.alvilin.bpd.component.flowcomponent.activity.model.taskactivity.BPDTaskActivityImpl;
import com.alvilin.bpd.component.flowcomponent.common.model.BPDFlowComponentModel;
import com.alvilin.bpd.model.impl.BPDBusinessProcessDiagramFactory;
import com.alvilin.bpd.model.impl.BPDBusinessProcessDiagramImpl;
import com.alvilin.bpd.model.impl.BPDFlowObjectImpl;
import com.alvilin.bpd.model.impl.BPDLaneImpl;
import com.alvilin.bpd.model.impl.BPDLocalVariableImpl;
import com.alvilin.bpd.model.impl.BPDPoolImpl;
import com.alvilin.client.delegate.BusinessDelegateException;
import com.alvilin.client.delegate.ClientServicesDelegateFactory;
import com.alvilin.client.delegate.SecurityDelegateFactory;
import com.alvilin.client.delegate.common.TWTreeElement;
import com.alvilin.client.persistence.BPDTransferDataHelper;
import com.alvilin.client.persistence.BPDTransferDataHelperFactory;
import com.alvilin.client.persistence.OrganizationExpression;
import com.alvilin.client.persistence.OrganizationExpressionManagerOfRule;
import com.alvilin.client.persistence.OrganizationExpressionRule;
import com.alvilin.client.persistence.Participant;
import com.alvilin.client.persistence.ParticipantFactory;
import com.alvilin.core.TeamWorksException;
import com.alvilin.core.UserGroup;
import com.alvilin.server.core.GroupCore;
import com.alvilin.server.ejb.security.RegularGroupsFilter;
import com.alvilin.uat.client.model.Concern;
import com.alvilin.uat.client.model.LibraryItem;
import com.alvilin.uat.server.AnalysisServiceImpl;
import com.alvilin.uat.server.analyzers.tests.CalendarUsageTest;
import com.alvilin.uat.server.analyzers.tests.ParameterDefaultValueTest;

import java.util.List;

public class ProcessesAnalyzer extends AbstractAnalyzer {

    /**
     * One helper per analyzer instance; every checkPriority call below delegates to it, so all
     * activity kinds share it.
     */
    private PriorityHelper priorityHelper = new PriorityHelper();

    @Override
    protected void analyzeElement(LibraryItem libraryItem, TWTreeElement element) throws TeamWorksException {
        // Only these four element types are handled; any other type falls through with no concern
        // added.
        if (element.getElementType() == 54) { //element is Orgchart
            analyzeOrgChart(libraryItem, element);
        } else if (element.getElementType() == 31) { //element is Calendar
            analyzeCalendar(libraryItem, element);
        } else if ( element.getElementType() == 25 ) { //element is a Process
            analyzeBPD(libraryItem, element);
        } else if ( element.getElementType() == 24 ) { //element is a Participant
            analyzeParticipant(libraryItem, element);
        }
    }

    /**
     * Check Orgcharts for used/unused warnings
     * @param libraryItem The library item to which we will add a warning
     * @param element the org chart
     * @throws BusinessDelegateException
     */
    private void analyzeOrgChart(LibraryItem libraryItem, TWTreeElement element) throws BusinessDelegateException
    {
        //we use dependencies to find if it is used anywhere
        List dependencies = ClientServicesDelegateFactory.getInstance().newInstance().libraryGetDependencies(element, null);
        //check all org charts usage
        if(dependencies != null && dependencies.size() > 0) {
            // Any dependency at all from the library dependency lookup counts as usage; a null or
            // empty list takes the else branch.
            libraryItem.addConcern("orgChartWarning", Concern.ERROR );
        } else { //its not used, warn
            libraryItem.addConcern("orgChartWarning", Concern.WARNING);
        }

    }

    /**
     * Check calendars for proper warnings!
     * @param libraryItem The library item to which we will add a warning
     * @param element the calendar
     * @throws BusinessDelegateException
     */
    private void analyzeCalendar(LibraryItem libraryItem, TWTreeElement element) throws BusinessDelegateException
    {
        //we use dependencies to find if a calendar is used anywhere
        List dependencies = ClientServicesDelegateFactory.getInstance().newInstance().libraryGetDependencies(element, null);
        // This flag is only set in the else branch; when the dependency lookup already found
        // usage, the group scan is skipped.
        boolean isUsed = false;
        if(dependencies != null && dependencies.size() > 0) {
            libraryItem.addConcern("calendarUsedWarning", Concern.WARNING );
        } else {
            //determine if the calendar is used by a regular group, if not then its unused
            List<UserGroup> regularGroups = SecurityDelegateFactory.getInstance().newInstance().listGroups(new RegularGroupsFilter());
            // Regular groups are the fallback source of usage: a group whose calendar id matches
            // counts as usage even with no library dependency, so both sources must come up empty
            // before calendarUnusedWarning is added.
            for(UserGroup aGrp : regularGroups) {
                // element.getId() is the receiver of equals, so a group with a null calendar id
                // simply does not match.
                if( element.getId().equals(aGrp.getCalendarId()) ) {
                    libraryItem.addConcern("calendarUsedWarning",  Concern.WARNING);
                    isUsed = true;
                    // One matching group is enough; stopping here keeps calendarUsedWarning from
                    // being added once per matching group.
                    break;
                }
            }
            // An unused calendar gets INFO severity, while a used one gets WARNING from either
            // branch above.
            if(!isUsed) {
                libraryItem.addConcern("calendarUnusedWarning", Concern.INFO); //calendar is unused, warn
            }
        }
    }

    /**
     *
     * @param libraryItem
     * @param element participant
     */
    private void analyzeParticipant(LibraryItem libraryItem, TWTreeElement element) throws TeamWorksException {
        Participant participant = ParticipantFactory.getInstance().findByPrimaryKey(element.getId() );

        //check organization expressions for manager-of rules
        if(null != participant.getDefinitionType() && participant.getDefinitionType() == 2) { //its an organization expression participant
            // The null check on getDefinitionType runs before the comparison with 2 because that
            // comparison unboxes the value, and a null would throw.
            OrganizationExpression oe = participant.getOrganizationExpression();

            // Only the rule's class is examined; the first OrganizationExpressionManagerOfRule
            // adds a single ERROR concern, however many such rules exist.
            for( OrganizationExpressionRule r : oe.getRules() ) {
                if( r instanceof OrganizationExpressionManagerOfRule) {
                    libraryItem.addConcern("orgExpressionParticipantWarning", Concern.ERROR );
                    break;      //we don't really care to know more...
                }
            }
        }

        // This runs for every participant, whatever its definition type: a participant group with
        // the same name that has a calendar id set adds an ERROR concern.
        UserGroup pg  = GroupCore.getParticipantGroupByName(participant.getName() );
        if(pg != null && pg.getCalendarId() != null ) {
            libraryItem.addConcern("calendarUnsupportedUsageWarning",  Concern.ERROR );
        }
    }

    /**
     * @param libraryItem : library item to which we add the concerns found
     * @param element : Business process diagram we are going to analyze
     * @throws BusinessDelegateException
     */
    private void analyzeBPD(LibraryItem libraryItem, TWTreeElement element) throws BusinessDelegateException
    {
        // The versioning check needs only the tree element, so it runs before the diagram is
        // loaded.
        checkForVersioning(libraryItem, element);
        BPDBusinessProcessDiagramImpl bpd = BPDBusinessProcessDiagramFactory.getInstance().findByPrimaryKey(element.getId() );

        //Analyze pools
        for ( BPDPoolImpl pool : bpd.getPools() ) {
            // Variable checks run once per pool, before that pool's flow objects and its parameter
            // default test.
            analyzeVariables(pool, libraryItem);

            //Handle flow objects
            for ( BPDLaneImpl lane : pool.getLanes() ) {
                // Flow objects are read as plain Object here; analyzeFlowObject does all the type
                // filtering.
                for ( Object flowObj : lane.getFlowObjects() ) {
                    analyzeFlowObject(libraryItem, flowObj);
                }
            }

            //check the default values of parameters
            ParameterDefaultValueTest.getInstance().run(libraryItem, pool);
        }

        //Handle Instance name expression
        String instanceExpr = bpd.getInstanceNameExpression();
        // The instance name expression belongs to the diagram rather than a pool, so it is checked
        // once after all pools, through the three-argument addScriptWarnings with the label
        // "Instance name".
        addScriptWarnings(instanceExpr, libraryItem, "Instance name" );

    }

    /**
     * Adds an INFO versioningWarning when the element has a non-empty version label and more than
     * one transfer data helper shares its guid. For example, a labelled BPD with two helpers for
     * its guid gets the concern, and one with a single helper does not. A null or empty label
     * skips the guid lookup.
     */
    private void checkForVersioning(LibraryItem libraryItem, TWTreeElement element) throws BusinessDelegateException {

        //warn if a BPD is versioned
        if(element.getVersionLabel() != null && !element.getVersionLabel().equals("") ) {
            //check if more than one BPDTransferDataHelper exists with the same guid
            List<BPDTransferDataHelper> bpds = BPDTransferDataHelperFactory.getInstance().findByGuid(element.getGuid() );
            if(bpds.size() > 1) {   //if there's more than one with the same guid, that means there's a local copy of a versioned BPD
                libraryItem.addConcern(new Concern("versioningWarning", Concern.INFO) );
            }
        }
    }

    /**
     *
     * @param libraryItem : which library item to add concerns to
     * @param flowObj diagram object
     */
    private void analyzeFlowObject(LibraryItem libraryItem, Object flowObj) {
        // Anything that is not a BPDFlowObjectImpl, or whose component is not a BPDActivityImpl,
        // is skipped without a concern.
        if (flowObj instanceof BPDFlowObjectImpl) {
            String objName = ((BPDFlowObjectImpl) flowObj).getName();
            BPDFlowComponentModel component = ((BPDFlowObjectImpl) flowObj).getComponent();
            if (component instanceof BPDActivityImpl) {
                // The named task kinds are tested before BPDTaskActivityImpl, so if any of them
                // extends it, it still reaches its own handler. An implementation that matches
                // none of the branches adds nothing.
                BPDActivityImplementation implementation = ((BPDActivityImpl) component).getImplementation();
                //InfoPath
                if (implementation instanceof BPDInfoPathFormTaskActivityImpl) {
                    analyzeInfopath(libraryItem, objName, (BPDInfoPathFormTaskActivityImpl) implementation);
                } else if (implementation instanceof BPDExternalTaskActivityImpl) {
                    analyzeExternalTaskActivity(libraryItem, objName, (BPDExternalTaskActivityImpl) implementation);
                } else if (implementation instanceof BPDInjectionActivityImpl) {
                    analyzeInjectionActivity(libraryItem, objName, (BPDInjectionActivityImpl) implementation);
                } else if (implementation instanceof BPDSharePoint2007CollaborationTaskActivityImpl) {
                    analyzeSharepoint(libraryItem, objName, (BPDSharePoint2007CollaborationTaskActivityImpl) implementation);
                } else if (implementation instanceof BPDTaskActivityImpl) {
                    analyzeTaskActivity(libraryItem, objName, (BPDTaskActivityImpl) implementation);
                }
                else if (implementation instanceof BPDScriptActivityImpl)
                {
                    //immediate scripts
                    String scriptContent = ((BPDScriptActivityImpl)implementation).getScript();
                    // Script activities and dynamic sub-process expressions use the four-argument
                    // addScriptWarnings, which tags the concern with the flow object's name and
                    // the section "Implementation".
                    addScriptWarnings(scriptContent, libraryItem, objName, "Implementation");
                }
                else if (implementation instanceof BPDSubBpdActivityImpl)
                {
                    //dynamic sub processes
                    String subProcessExpr = ((BPDSubBpdActivityImpl)implementation).getDynamicSubProcessExpression();
                    addScriptWarnings(subProcessExpr, libraryItem, objName, "Implementation");
                }
            }
        }
    }

    /**
     * Injection and external task activities only get the priority and calendar checks; unlike the
     * task, SharePoint and InfoPath handlers, they gather no script text.
     */
    private void analyzeInjectionActivity(LibraryItem libraryItem, String objName, BPDInjectionActivityImpl injectionActivity) {
        //Priority
        if(BPDTaskActivity.PRIORITY_TYPE_USE_PRIORITY.equals( injectionActivity.getPriorityType() )) {
            // The numeric priority is checked only when the priority type selects a fixed
            // priority.
            checkPriority(injectionActivity.getPriority(), libraryItem, objName);
        }
        //Calendar usage
        CalendarUsageTest.getInstance().run(libraryItem, objName, injectionActivity);
    }

    private void analyzeExternalTaskActivity(LibraryItem libraryItem, String objName, BPDExternalTaskActivityImpl externalTaskActivity) {
        //external task Priority
        if(BPDTaskActivity.PRIORITY_TYPE_USE_PRIORITY.equals( externalTaskActivity.getPriorityType() )) {
            // Same rule as for injection activities: the numeric priority is checked only under
            // PRIORITY_TYPE_USE_PRIORITY.
            checkPriority(externalTaskActivity.getPriority(), libraryItem, objName);
        }
        //Calendar usage
        CalendarUsageTest.getInstance().run(libraryItem, objName, externalTaskActivity);
    }

    /**
     * Checks priority and calendar usage, then joins the activity's text fields into one string,
     * so addScriptWarnings runs once per activity rather than once per field.
     */
    private void analyzeTaskActivity(LibraryItem libraryItem, String objName, BPDTaskActivityImpl taskActivity) {
        //Priority
        if(BPDTaskActivity.PRIORITY_TYPE_USE_PRIORITY.equals( taskActivity.getPriorityType())) {
            checkPriority(taskActivity.getPriority(), libraryItem, objName);
        }
        //Calendar usage
        CalendarUsageTest.getInstance().run(libraryItem, objName, taskActivity);

        //script fields
        String scripts = "";
        // Each field that is present is appended after a newline, and null fields are skipped.
        // With subject "S", narrative "N" and neither conditional block taken, scripts becomes
        // "\nS\nN".
        if(taskActivity.getSubject() != null)
            scripts += "\n" + taskActivity.getSubject();
        if(taskActivity.getNarrative() != null)
            scripts += "\n" + taskActivity.getNarrative();
        // The priority expression joins the text only when the priority type selects an
        // expression, which mirrors the numeric check above; an expression stored while another
        // priority type is selected is not scanned.
        if(BPDTaskActivity.PRIORITY_TYPE_USE_EXPRESSION.equals( taskActivity.getPriorityType())) {
            if(taskActivity.getPriorityExpression() != null)
                scripts += "\n" + taskActivity.getPriorityExpression();
        }
        // Likewise, calendar data joins the text only under CALENDAR_TYPE_USE_CALENDAR_DATA.
        if(BPDTaskActivity.CALENDAR_TYPE_USE_CALENDAR_DATA.equals( taskActivity.getCalendarType() )) {
            if(taskActivity.getCalendarData() != null)
                scripts += "\n" + taskActivity.getCalendarData();
        }
        // When every field is null or excluded, the empty string is still passed on.
        addScriptWarnings(scripts, libraryItem, objName, "Implementation");
    }

    /**
     * Follows the task activity pattern, placing the invitee list, thread title and thread
     * description ahead of subject and narrative in the joined text.
     */
    private void analyzeSharepoint(LibraryItem libraryItem, String objName, BPDSharePoint2007CollaborationTaskActivityImpl sharePoint) {
        //Priority
        if(BPDTaskActivity.PRIORITY_TYPE_USE_PRIORITY.equals( sharePoint.getPriorityType() ) ) {
            checkPriority(sharePoint.getPriority(), libraryItem, objName);
        }
        //Calendar usage
        CalendarUsageTest.getInstance().run(libraryItem, objName, sharePoint);

        //script fields
        String scripts = "";
        if(sharePoint.getInviteeList() != null)
            scripts += "\n" + sharePoint.getInviteeList();
        if(sharePoint.getThreadTitle() != null)
            scripts += "\n" + sharePoint.getThreadTitle();
        if(sharePoint.getThreadDescription() != null)
            scripts += "\n" + sharePoint.getThreadDescription();
        if(sharePoint.getSubject() != null)
            scripts += "\n" + sharePoint.getSubject();
        if(sharePoint.getNarrative() != null)
            scripts += "\n" + sharePoint.getNarrative();
        // The expression and calendar data conditions match those in analyzeTaskActivity.
        if(BPDTaskActivity.PRIORITY_TYPE_USE_EXPRESSION.equals( sharePoint.getPriorityType() )) {
            if(sharePoint.getPriorityExpression() != null)
                scripts += "\n" + sharePoint.getPriorityExpression();
        }
        if(BPDTaskActivity.CALENDAR_TYPE_USE_CALENDAR_DATA.equals( sharePoint.getCalendarType() )) {
            if(sharePoint.getCalendarData() != null)
                scripts +=  "\n" + sharePoint.getCalendarData();
        }
        addScriptWarnings(scripts, libraryItem, objName, "Implementation");
    }

    /**
     * Every InfoPath activity gets an ERROR concern carrying its flow object name before any other
     * check; the remaining steps match analyzeTaskActivity.
     */
    private void analyzeInfopath(LibraryItem libraryItem, String objName, BPDInfoPathFormTaskActivityImpl infopath) {

        //InfoPath Usage
        libraryItem.addConcern("infoPathUsageWarning", Concern.ERROR, objName);
        //Priority
        if(BPDTaskActivity.PRIORITY_TYPE_USE_PRIORITY.equals( infopath.getPriorityType() )) {
            checkPriority(infopath.getPriority(), libraryItem, objName);
        }
        //Calendar usage
        CalendarUsageTest.getInstance().run(libraryItem, objName, infopath);

        //script fields
        String scripts = "";
        if(infopath.getSubject() != null)
            scripts += "\n" + infopath.getSubject();
        if(infopath.getNarrative() != null)
            scripts += "\n" + infopath.getNarrative();
        if(BPDTaskActivity.PRIORITY_TYPE_USE_EXPRESSION.equals( infopath.getPriorityType() )) {
            if(infopath.getPriorityExpression() != null)
                scripts += "\n" + infopath.getPriorityExpression();
        }
        if(BPDTaskActivity.CALENDAR_TYPE_USE_CALENDAR_DATA.equals( infopath.getCalendarType() )) {
            if(infopath.getCalendarData() != null)
                scripts += "\n" + infopath.getCalendarData();
        }

        addScriptWarnings(scripts, libraryItem, objName, "Implementation");

    }


    /**
     * analyze variables and parameters for undesirable issues
     * @param pool : need param lists
     * @param item : where we'll store our concerns
     */
    private void analyzeVariables(BPDPoolImpl pool, LibraryItem item) {
        //warn user if they have a default value in their params or variables
        StringBuilder variableDefaultValues = new StringBuilder();
        // Default values from the input, output and private lists all go into one builder, so
        // addScriptWarnings runs once per pool under the label "Variables".
        getParameterDefaults(pool.getInputParameters(), variableDefaultValues);
        getParameterDefaults(pool.getOutputParameters(), variableDefaultValues);
        getParameterDefaults(pool.getPrivateVariables(), variableDefaultValues);
        addScriptWarnings(variableDefaultValues.toString(), item, "Variables" );

        //warn user if any have visibleInSearch enabled
        inspectBPDVariables(pool.getInputParameters(), item);
        inspectBPDVariables(pool.getOutputParameters(), item);
        inspectBPDVariables(pool.getPrivateVariables(), item);
    }

    /**
     * Adds one variableVisibleInSearchWarning per flagged variable, each carrying that variable's
     * name, so two flagged variables give two concerns.
     */
    private void inspectBPDVariables(List<BPDLocalVariableImpl> list, LibraryItem item) {
        for(BPDLocalVariableImpl localVar : list) {
            if(localVar.getVisibleInSearch()) {
                item.addConcern("variableVisibleInSearchWarning", Concern.WARNING, localVar.getName() );
            }
        }
    }

    /**
     * Appends to the caller's builder rather than returning a value. A variable contributes only
     * when getHasDefault is true and its default value is non-null, each with a newline before it;
     * defaults "a" and "b" yield "\na\nb".
     */
    private void getParameterDefaults(List<BPDLocalVariableImpl> list, StringBuilder variableDefaultValues ) {
        for(BPDLocalVariableImpl variable : list) {
            if(variable.getHasDefault()) {
                if(variable.getDefaultValue() != null)
                    variableDefaultValues.append("\n").append(variable.getDefaultValue());
            }
        }
    }

    /**
     * Every activity handler reaches the shared PriorityHelper through this method.
     */
    private void checkPriority(Integer priority, LibraryItem libraryItem, String objName) {
        priorityHelper.checkPriority(priority, libraryItem, objName);
    }

    @Override
    public String getCategoryName() {
        return AnalysisServiceImpl.CATEGORY_PROCESSES;
    }
}
