<%@ page session="true" %><%
    // end the user's session and go back to the start page
    session.invalidate();
    response.sendRedirect(request.getContextPath() + "/");
%>
