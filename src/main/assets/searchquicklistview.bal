# SearchQuickListView: the verse list's search bar (showsubject); the list is added in code below it.
panel1|Panel|||height=56|color=#FF00796B
edittext1|EditText|panel1||hint=جستجو در ترجمه و متن آیه|textcolor=#FFFFFFFF
button1|Button|panel1||left=4|top=6|width=64|height=44|text=جستجو
